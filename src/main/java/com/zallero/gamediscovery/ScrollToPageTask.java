package com.zallero.gamediscovery;

/**
 * Scrolls the history bar to a page, then syncs its index and indicator.
 */
class ScrollToPageTask implements Runnable {
    final ScrollViewPager pager;
    final int page;

    ScrollToPageTask(ScrollViewPager pager, int page) {
        this.pager = pager;
        this.page = page;
    }

    @Override
    public void run() {
        // Horizontal offset is page * historyOffsetX + historyHalfSlotOffset, with y always 0; page 3,
        // 120 and 10 give 370.
        this.pager.historyBar.scrollTo(this.page * this.pager.historyOffsetX + this.pager.historyHalfSlotOffset, 0);
        this.pager.historyBar.setCurrentIndex(this.page);
        // Index is set before the indicator update, so the indicator reads the new page.
        this.pager.historyBar.updateItemAlpha(false);
    }
}
