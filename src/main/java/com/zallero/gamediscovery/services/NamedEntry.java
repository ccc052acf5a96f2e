/*
 * Pairs an integer order with a name and its owning service; NameComparator sorts entries by that
 * name.
 */
package com.zallero.gamediscovery.services;

/**
 * Named Entry. 
 *  
 */
class NamedEntry { 
    int order;
    String name;
	final VersionCheckService service;

    public NamedEntry(VersionCheckService service, int ord, String nam) { 
    	this.service = service;
        order = ord; 
        name = nam;
    } 

}
