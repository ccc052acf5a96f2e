/*
 * Ends a popup zoom: it clears the target view's zooming flag, then scrolls it to the stored app
 * cell with true as the third argument.
 */
package com.zallero.gamediscovery;

class ResumeCallback extends ActionRunnable {
    final ZoomPopup host;
    final int column;
    final int row;

    ResumeCallback(ZoomPopup host, int column, int row) {
        this.host = host;
        this.column = column;
        this.row = row;
    }

    @Override
    public void perform() {
        this.host.targetView.zooming = false;
        this.host.targetView.scrollToApp(this.column, this.row, true);
    }

    @Override
    public void onFinish() {
    }
}
