/*
 * Re-runs the map download for the service's current mapVersion, with its URL and zip name;
 * enqueueDownload counts it as another attempt.
 */
package com.zallero.gamediscovery.services;

class MapRetryRunnable implements Runnable {
	
	final DownloadCompleteReceiver receiver;
	
	MapRetryRunnable(DownloadCompleteReceiver receiver) {
		this.receiver = receiver;
	}
	
	@Override
	public void run() {
		receiver.service.enqueueDownload(receiver.service.context, receiver.service.mapVersion,
				receiver.service.getMapDataUrl(), receiver.service.zipName(receiver.service.mapVersion));
	}
}
