package com.zallero.user;

/**
 * Defines user actions and the experience points they give.
 */
public enum ExpAction {
    TAG(5),
    GEM(10),
    /**
     * Takes back exactly the points a GEM gives.
     */
    UNGEM(-10),
    VIEW(2),
    SHARE(10),
    SEARCH(2),
    DOWNLOAD(10);

    final private int points;

    ExpAction(int points) {
        this.points = points;
    }

    public int getPoints() {
        return points;
    }
}
