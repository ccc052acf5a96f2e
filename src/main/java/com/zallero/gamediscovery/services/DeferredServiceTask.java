package com.zallero.gamediscovery.services;

/**
 * Runnable that, when run, passes the listener's version to its service's requestVersion (a retry).
 */
class DeferredServiceTask implements Runnable {

	final VersionErrorListener task;
	
	DeferredServiceTask(VersionErrorListener errorListener) {
		task = errorListener;
	}

	@Override
	public void run() {
		task.service.requestVersion(task.version);
	}
}
