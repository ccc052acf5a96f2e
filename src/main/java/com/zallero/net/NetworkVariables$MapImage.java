package com.zallero.net;

import android.graphics.Bitmap;

/**
 * Holds a single Bitmap; unlike the other holders it is not Serializable.
 */
public class NetworkVariables$MapImage {
	public Bitmap mMap;
}
