package com.zallero.gamediscovery.fragments;

class DescriptionErrorListener implements com.a.a.w {
    final AppInfoFragment owner;
    
    DescriptionErrorListener(AppInfoFragment aif) {
        owner=aif;
    }
    
	@Override
	public void a(com.a.a.ac error) {
		// Every request failure goes straight to owner.showError, unchanged.
		owner.showError(error);	
	}
}
