package com.zallero.gamediscovery.fragments;

class InfoErrorListener implements com.a.a.w {
    final AppInfoFragment owner;
    
    InfoErrorListener(AppInfoFragment owner) {
        this.owner=owner;
    }
    
	@Override
	public void a(com.a.a.ac error) {
		// Failures go unchanged to owner.showError, like the other error listeners.
		owner.showError(error);		
	}
}
