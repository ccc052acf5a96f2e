/*
 * Orders string maps by their "simpleName" entry using String.compareTo, so the order is
 * case-sensitive and lexicographic. Both maps must hold that key, because a missing entry ends in
 * a NullPointerException.
 */
package com.zallero.gamediscovery.activities;

import android.support.v4.util.SimpleArrayMap;

import java.util.Comparator;

class SimpleNameComparator implements Comparator<SimpleArrayMap<String, String>> {

	final MainActivity activity;
	
	SimpleNameComparator(MainActivity activity) {
		this.activity = activity;
	}
	
	public int compareSimpleName(SimpleArrayMap<String, String> o1, SimpleArrayMap<String, String> o2) {
		return o1.get("simpleName").compareTo(o2.get("simpleName"));
	}
	
	@Override
	public int compare(SimpleArrayMap<String, String> o1, SimpleArrayMap<String, String> o2) {
		return compareSimpleName(o1, o2);
	}
	
}
