package com.zallero.net;

public class NetworkVariables {
	
	/**
	 * Public final arrays: the references are fixed, but any caller can still change the elements.
	 */
	public static final int connectTimeouts[] = {500, 1000, 1500};
	public static final int readTimeouts[] = {700, 1600, 2600};

}
