package com.zallero.common.logger;

/**
 * Run on the UI thread: appends one formatted line to a LogView.
 */
class ScrollViewListener implements Runnable {

    final LogView view;
    final StringBuilder line;

    ScrollViewListener(LogView view, StringBuilder line) {
        this.view = view;
        this.line = line;
    }

    @Override
    public void run() {
        view.appendLine(line.toString());
    }
}
