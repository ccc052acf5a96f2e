/*
 * Runnable whose run calls perform; subclasses also define onFinish.
 */
package com.zallero.gamediscovery;

public abstract class ActionRunnable implements Runnable {

	public abstract void perform();

	public abstract void onFinish();

	@Override
	public void run() {
		perform();
	}

}
