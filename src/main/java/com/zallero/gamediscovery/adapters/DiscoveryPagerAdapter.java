/*
 * Supplies the discovery pager with one AppInfoFragment per app page. addPage appends a page and
 * reserves a slot in fragmentRefs, which keeps the page list and the weak fragment list the same
 * length. That lets getItem store each new fragment at its own index, and destroyItem and
 * clearPages empty those slots again. setViewPager has to be called before the pager asks for
 * items, because getItem reads the pager's expanded state. Star images and typefaces are loaded
 * once in the constructor and reach every fragment through PageArguments, together with the page's
 * item, bitmap and rating. The remaining methods pass select, click, cancel, fetch and scroll
 * calls on to whichever fragments are still alive.
 */
package com.zallero.gamediscovery.adapters;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.util.SimpleArrayMap;
import android.view.View;
import android.view.ViewGroup;

import com.zallero.base.R;
import com.zallero.gamediscovery.ScrollViewPager;
import com.zallero.gamediscovery.fragments.AppInfoFragment;
import com.zallero.net.AppPageParser;
import com.zallero.net.NetworkVariables;
import com.zallero.utils.AppInfoTextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class DiscoveryPagerAdapter extends android.support.v13.app.FragmentStatePagerAdapter
{
	/**
	 * Static, so every adapter instance and every PageArguments reads the source given to the most
	 * recently constructed adapter.
	 */
	static AppPageParser appSource;
	
	Context context;
	ScrollViewPager viewPager;
	private View containerView;
	private Fragment currentFragment;
	
	SimpleArrayMap<String,Typeface> fontCache;
	
	ArrayList<Drawable> starDrawables;
	Drawable userRatingDrawable;
	int mode;

	/**
	 * A placeholder rating and an 80x80 bitmap for fragments built without a page; both are
	 * created once when the class loads and are shared.
	 */
	static final int[] emptyRating = new int[]{0, 0};
	
	static final Bitmap emptyBitmap = Bitmap.createBitmap(80,80, Bitmap.Config.ARGB_8888); 
	
	private ArrayList<PageItem> pages = new ArrayList<PageItem>();
	private ArrayList<Boolean> pageFlags = new ArrayList<Boolean>();
	/**
	 * Weak references leave the fragments' lifetime to the pager; a slot is null before getItem
	 * fills it and after destroyItem clears it.
	 */
	private ArrayList<WeakReference<Fragment>> fragmentRefs = new ArrayList<WeakReference<Fragment>>();
	
	public DiscoveryPagerAdapter(Context context, FragmentManager fm, AppPageParser source, int appTypeOrdinal)
	{
		super(fm);
		
		this.context = context;
		DiscoveryPagerAdapter.appSource = source;
		
		this.mode = appTypeOrdinal;
		
		loadResources();
	}
	
	/**
	 * Reuses one of the four Roboto faces already loaded when the path names it, so the same font
	 * file is not read twice; any other path is loaded from the assets.
	 */
	private Typeface resolveTypeface(Typeface mediumTF, Typeface boldTF, Typeface regularTF, Typeface lightTF, String path)
	{
		Typeface result;
		
		if(path.equals("fonts/Roboto-Medium.ttf"))
			result = mediumTF;
		else if(path.equals("fonts/Roboto-Bold.ttf"))
			result = boldTF;
		else if(path.equals("fonts/Roboto-Regular.ttf"))
			result = regularTF;
		else if(path.equals("fonts/Roboto-Light.ttf"))
			result = lightTF;
		else
			result = Typeface.createFromAsset(context.getAssets(), path);

		return result;
	}
	
	private void loadResources()
	{
		// Star images
        starDrawables = new ArrayList<Drawable>();
        
        starDrawables.add(android.support.v4.content.ContextCompat.getDrawable(context, R.drawable.star_0));
        starDrawables.add(android.support.v4.content.ContextCompat.getDrawable(context, R.drawable.star_025));
        starDrawables.add(android.support.v4.content.ContextCompat.getDrawable(context, R.drawable.star_05));
        starDrawables.add(android.support.v4.content.ContextCompat.getDrawable(context, R.drawable.star_075));
        starDrawables.add(android.support.v4.content.ContextCompat.getDrawable(context, R.drawable.star_full));
        userRatingDrawable = android.support.v4.content.ContextCompat.getDrawable(context, R.drawable.rating_user);
        
        // Typefaces
        fontCache = new SimpleArrayMap<String,Typeface>();
        
        // Load typefaces from assets
        Typeface roboto_med = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Medium.ttf");
        Typeface roboto_bold = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Bold.ttf");
        Typeface roboto_reg = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");
        Typeface roboto_light = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Light.ttf");

    	// The four top container entries may end up pointing at the same Typeface objects as the
    	// base Roboto entries below.
    	Typeface appNameTF = resolveTypeface(roboto_med, roboto_bold, roboto_reg, roboto_light, AppInfoTextUtils.testFontPath);
    	Typeface downloadTF = resolveTypeface(roboto_med, roboto_bold, roboto_reg, roboto_light, AppInfoTextUtils.installsFontPath);
    	Typeface ratingTF = resolveTypeface(roboto_med, roboto_bold, roboto_reg, roboto_light, AppInfoTextUtils.ratingFontPath);
    	Typeface priceTF = resolveTypeface(roboto_med, roboto_bold, roboto_reg, roboto_light, AppInfoTextUtils.priceFontPath);

    	// Base Roboto faces
        fontCache.put("roboto_medium", roboto_med);
        fontCache.put("roboto_bold", roboto_bold);
        fontCache.put("roboto_light", roboto_light);
        fontCache.put("roboto_regular", roboto_reg);
        
        // Fonts used by the top container
        fontCache.put("top_container_font_appname", appNameTF);
        fontCache.put("top_container_font_download", downloadTF);
        fontCache.put("top_container_font_rating", ratingTF);
        fontCache.put("top_container_font_price", priceTF);
	}
	
	/*
	 * REQUIRED INTERFACE METHODS
	 */
	// Keeps a page whose fragment still sits at its own slot, lets the pager recreate the rest
	@Override
	public int getItemPosition(Object o)
	{
		// Any exception falls through to -2, so a failed check rebuilds the page instead of
		// keeping it.
		try
		{
			if(o != null && o instanceof AppInfoFragment)
			{
				AppInfoFragment src = (AppInfoFragment) o;
				int position = src.getPosition();
				
				for(int i = 0; i < pages.size() ; i++)
				{
					// A match needs the fragment's location pair to equal the rating pair stored
					// for the page, and the index to be the fragment's own position. E.g. a
					// fragment at position 2 whose page now holds a different rating pair is
					// dropped and rebuilt.
					if((pages.get(i).rating[0] == src.getLocationParams()[0]) && (pages.get(i).rating[1] == src.getLocationParams()[1]) && (i == position))
						return -1; // position unchanged
				}
			}
		}
		catch(Exception ex)
		{
			
		}
		
		return -2; // position none
	}
	
	@Override
    public Fragment getItem(int index) 
	{
		boolean expandView = false;
		// Page 4, and any page built while the pager is expanded, starts expanded; viewPager must
		// already be set or this throws a NullPointerException.
		if(index == 4 || viewPager.isAppInfoExpanded())
			expandView = true;
		
        PageArguments args = new PageArguments(this, index, pages.get(index));
        
        AppInfoFragment aif = new AppInfoFragment(context, args, expandView);
        // set rather than add: addPage already reserved this slot, so index has to be below the
        // page count.
        fragmentRefs.set(index, new WeakReference<Fragment>(aif));
        return aif;
    }

	/*
	 * ADAPTER METHODS 
	 */
	public void setPageBitmap(int index, Bitmap bmp)
	{		
		// Indices past the end are ignored, so a bitmap arriving after clearPages is dropped.
		if(index < pages.size() && pages.get(index) != null)
			pages.get(index).bitmap = bmp;
	}
	
    /**
     * Appends the page at the end, plus a matching null fragment slot for getItem to fill.
     */
    public synchronized void addPage(int pos, NetworkVariables.AppItem app, Bitmap bitmap, int[] rating)
    {	
    	pages.add(new PageItem(this, app, bitmap, rating));
    	fragmentRefs.add(null);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
    	super.destroyItem(container, position, object);

    	try
    	{
    		// The size check keeps a destroy for a position beyond an already cleared list from
    		// throwing.
    		if(fragmentRefs.size() > position)
    			fragmentRefs.set(position, null);
    	}
    	catch(Exception ex)
    	{
    		
    	}
    }
    
    
    
    public void setViewPager(ScrollViewPager pager)
    {
    	this.viewPager = pager;
    }
    
    public void setAllUserVisible(boolean show)
    {
    	// The cast holds because getItem is the only place that stores a fragment, always an
    	// AppInfoFragment. Empty and collected slots are skipped.
    	for(WeakReference<Fragment> reff : fragmentRefs)
    	{
    		if(reff != null && reff.get() != null)
			{
				AppInfoFragment child = (AppInfoFragment) reff.get();
				child.setClickListeners(show);
			}
    	}
    }
    
	@Override
	public int getCount() 
	{
		return pages.size();
	}
    
    @Override
	public void setPrimaryItem(ViewGroup container, int position, Object object)
	{
		// The pager calls setPrimaryItem repeatedly for the same page, so onPageSelected fires
		// only when the primary fragment changes.
		if(getCurrentFragment() != object)
		{
			currentFragment = (Fragment) object;
			if(currentFragment instanceof AppInfoFragment)
			{
				((AppInfoFragment)currentFragment).onPageSelected();
			}
		}
		
		super.setPrimaryItem(container, position, object);
	}
	
    public Fragment getFragmentAt(int index)
    {
    	WeakReference<Fragment> reff;
    	Fragment result = null;
    	
    	// Returns null for an out-of-range index, an empty slot or a fragment that has been
    	// collected.
    	if(fragmentRefs != null && index >= 0 && index < fragmentRefs.size() && (reff = fragmentRefs.get(index)) != null)
    		result = reff.get();

    	return result;
    }
	
	public void setContainerView(View v)
	{
		containerView = v;
	}
	
	public Fragment getCurrentFragment()
	{
		return currentFragment;
	}
	
	public int[] getPageRating(int position)
	{
		int[] result = null;
		
		// The array returned is the page's own, not a copy; the result is null when position is
		// out of range.
		if(pages != null && position >= 0 && position < pages.size())
			result = pages.get(position).rating;
		
		return result;
	}
	
	public void clearPages()
	{		
		// Pages are emptied first and fragment slots last; getCount drops to 0 at once, but the
		// pager only notices after refresh.
		pages.clear();
		
		// Cancel callbacks waiting to handle data
		for(WeakReference<Fragment> cache : fragmentRefs)
		{
			if(cache != null && cache.get() != null)
			{
				AppInfoFragment child = (AppInfoFragment) cache.get();
				child.cancelRequests();
			}
		}
		
		fragmentRefs.clear();
	}
	
	public void refresh()
	{
		// notifyDataSetChanged makes the pager call getItemPosition for each live fragment and
		// rebuild those that get -2.
		notifyDataSetChanged();
	}
	
	/**
	 * Calls fetchData on every live fragment; slots that are null or collected are skipped.
	 */
	public void pauseFragments()
	{
		for(WeakReference<Fragment> ref : fragmentRefs)
		{
			if(ref != null && ref.get() != null)
			{
				AppInfoFragment child = (AppInfoFragment) ref.get();
				child.fetchData();
			}
		}
	}
	
	/**
	 * Calls scrollToTop on every live fragment, skipping slots that are null or collected.
	 */
	public void resumeFragments()
	{
		for(WeakReference<Fragment> ref : fragmentRefs)
		{
			if(ref != null && ref.get() != null)
			{
				AppInfoFragment child = (AppInfoFragment) ref.get();
				child.scrollToTop();
			}
		}
	}
}
