/*
 * Sorts items by level, highest first, for the multi-word matches of SearchFilter.
 */
package com.zallero.gamediscovery.adapters;

import com.zallero.gamediscovery.ItemInfo;

import java.util.Comparator;

class RelevanceComparator implements Comparator {
    final SearchFilter filter;

    RelevanceComparator(SearchFilter context) {
        filter = context;
    }
    public int compareByScore(ItemInfo left, ItemInfo right)
    {
        int leftLevel=left.getLevel();
        int rightLevel=right.getLevel();

        // Right minus left: levels 3 and 1 give -2, so the level-3 item sorts first.
        return (rightLevel-leftLevel);
    }

    @Override
    public int compare(Object first, Object second) {
        return compareByScore((ItemInfo) first,(ItemInfo)second);
    }
}// class RelevanceComparator
