package com.zallero.gamediscovery.fragments;

class ImageErrorListener implements com.a.a.w {
    final AppInfoFragment owner;
    
    ImageErrorListener(AppInfoFragment owner) {
        this.owner=owner;
    }
    
	@Override
	public void a(com.a.a.ac error) {
		// Failures go unchanged to owner.showError.
		owner.showError(error);			
	}	
}
