package com.zallero.gamediscovery.fragments;

class PreviewErrorListener implements com.a.a.w {
    final AppInfoFragment owner;
    
    PreviewErrorListener(AppInfoFragment aif) {
        owner=aif;
    }
    
	@Override
	public void a(com.a.a.ac error) {
		// Request failures are passed unchanged to owner.showError.
		owner.showError(error);		
	}
}
