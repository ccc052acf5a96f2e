/*
 * Orders NamedEntry objects alphabetically by their name field, ignoring case; compare casts both
 * raw arguments to NamedEntry and delegates to compareNames.
 */
package com.zallero.gamediscovery.services;

import java.util.Comparator;

class NameComparator implements Comparator { 
	final VersionCheckService service;
	
	NameComparator(VersionCheckService service) {
		this.service = service;
	}
	
	public int compareNames(NamedEntry t1, NamedEntry t2) { 
		return t1.name.compareToIgnoreCase(t2.name);
    }
    
	@Override
	public int compare(Object obj1, Object obj2) {
		return compareNames((NamedEntry) obj1, (NamedEntry) obj2);
	}

}
