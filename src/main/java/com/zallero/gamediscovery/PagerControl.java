package com.zallero.gamediscovery;

/**
 * Host control surface the pager drives: paging, scrolling, offset and interactivity.
 */
public interface PagerControl {
    void setScale(float scale);

    void setPage(int page);

    void setPageCallback(PagerCallback callback);

    void setInteractive(boolean interactive);

    void scrollTo(int position);

    void setOffset(int offset);

    int getCurrentPage();

    void reset();

    void update();

    int getPageCount();
}
