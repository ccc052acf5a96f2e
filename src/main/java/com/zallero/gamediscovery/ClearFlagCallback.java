/*
 * Clears the highlight flag on the popup's target grid view and invalidates it so it redraws;
 * onFinish does nothing.
 */
package com.zallero.gamediscovery;

class ClearFlagCallback extends ActionRunnable {
    final ZoomPopup popupHost;

    ClearFlagCallback(ZoomPopup popupHost) {
        this.popupHost = popupHost;
    }

    @Override
    public void perform() {
        this.popupHost.targetView.highlighted = false;
        this.popupHost.targetView.invalidate();
    }

    @Override
    public void onFinish() {
    }
}
