/*
 * Bundles what an AppInfoFragment needs for one page: the page's item, bitmap and rating, plus the
 * adapter's shared source, star images, mode, pager and font cache. References are copied field by
 * field when the arguments are built. A bitmap set on the page later through setPageBitmap is
 * therefore not seen by arguments that already exist.
 */
package com.zallero.gamediscovery.adapters;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.util.SimpleArrayMap;

import com.zallero.gamediscovery.ScrollViewPager;
import com.zallero.gamediscovery.activities.MainActivity;
import com.zallero.net.AppPageParser;
import com.zallero.net.NetworkVariables;

import java.util.ArrayList;

public class PageArguments
{
	final DiscoveryPagerAdapter adapter;
		
	public int position;
	public NetworkVariables.AppItem item;
	public Bitmap bitmap;
	public int[] rating;
	public AppPageParser dataSource; 
	public ArrayList<Drawable> starDrawables; 
	public Drawable userRatingDrawable;
	public int mode; 
	public int activityState;
	public ScrollViewPager viewPager;
	public SimpleArrayMap<String,Typeface> fontCache;
	
	public PageArguments(DiscoveryPagerAdapter adapter, int position, PageItem pageItem)
	{
		this.adapter = adapter;
		
		this.position = position;
		
		// Pass pageItem arguments if present, placeholders otherwise
		if(pageItem != null)
		{
			item = pageItem.item;
			bitmap = pageItem.bitmap;
			// This is the page's own array, so getPageRating and this field share it.
			rating = pageItem.rating;
		}
		else
		{
			item = null;
			bitmap = DiscoveryPagerAdapter.emptyBitmap;
			rating = DiscoveryPagerAdapter.emptyRating; 
		}
		
		dataSource = DiscoveryPagerAdapter.appSource;
		starDrawables = adapter.starDrawables;
		userRatingDrawable = adapter.userRatingDrawable;
		// mode is the app type ordinal the adapter was constructed with.
		mode = adapter.mode; 
		// adapter.context must be a MainActivity; the content height is read once, here.
		activityState = ((MainActivity)adapter.context).getContentHeight();
		viewPager = adapter.viewPager;
		fontCache = adapter.fontCache;
	}
}
