/*
 * Holds one pager page: its app item, its bitmap, which setPageBitmap may replace later, and the
 * two-value rating pair that getItemPosition compares.
 */
package com.zallero.gamediscovery.adapters;

import android.graphics.Bitmap;

import com.zallero.net.NetworkVariables;

class PageItem
{
	final DiscoveryPagerAdapter owner;
	NetworkVariables.AppItem item;
	Bitmap bitmap;
	int[] rating;
	
	public PageItem(DiscoveryPagerAdapter owner, NetworkVariables.AppItem item, Bitmap bitmap, int[] rating)
	{
		this.owner = owner;
		this.item = item;
		this.bitmap = bitmap;
		this.rating = rating;
	}
}
