/*
 * Orders SimpleArrayMap entries by their simpleName value with String.compareTo, so the ordering
 * is case-sensitive.
 */
package com.zallero.gamediscovery.activities;

import java.util.Comparator;

class SimpleNameComparator2 implements Comparator {
    final ImageDetailActivity activity;

    SimpleNameComparator2(ImageDetailActivity activity) {
        this.activity = activity;
    }

    public int compareSimpleName(android.support.v4.util.SimpleArrayMap<String, String> first, android.support.v4.util.SimpleArrayMap<String, String> second) {
        // Both maps must contain a simpleName entry.
        return first.get("simpleName").compareTo(second.get("simpleName"));
    }

    public int compare(Object first, Object second) {
        return compareSimpleName((android.support.v4.util.SimpleArrayMap) first, (android.support.v4.util.SimpleArrayMap) second);
    }
}
