package com.zallero.gamediscovery.activities;

class ErrorListener implements com.a.a.w {

	final MainActivity activity;
	
	ErrorListener(MainActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Errors are dropped: nothing is retried and no message is shown.
	 */
	@Override
	public void a(com.a.a.ac error) {
		// Do nothing
	}

}
