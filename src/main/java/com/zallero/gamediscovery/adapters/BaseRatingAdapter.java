/*
 * Provides an ArrayAdapter base for app lists that show a title, a localized category and a
 * five-star rating row. The constructor loads five star images, ordered from empty to full, plus a
 * user-count icon. Subclasses hand those images to the static bindRating, which picks one image
 * per star from the fractional rating and then fills the optional count text through
 * setRatingIcon. getLocalizedString turns a category key into a string resource when one exists.
 * Every row also gets a touch listener that hides the search keyboard.
 */
package com.zallero.gamediscovery.adapters;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallero.base.R;
import com.zallero.gamediscovery.ItemInfo;

import java.util.ArrayList;

public class BaseRatingAdapter extends ArrayAdapter<ItemInfo>
{
	protected Typeface typeface;
	
	// Star images
	protected ArrayList<Drawable> starDrawables = new ArrayList<Drawable>();
	/**
	 * Icon drawn to the left of the rating count; one instance is shared by every row, so its
	 * bounds are set again on each bind.
	 */
	protected Drawable userRatingDrawable;
	
	protected Context viewContext;
	
	public BaseRatingAdapter(Context context, int resourceId, Typeface typeface, int textViewId, ArrayList<ItemInfo> rowsToList)
	{
		super(context, resourceId, textViewId, rowsToList);
		
		viewContext = context;
		this.typeface = typeface;
		
		// Load star drawables
		starDrawables.add(android.support.v4.content.ContextCompat.getDrawable(context, R.drawable.star_0));
		// The list order is the index bindRating relies on: 0 empty (added above), 1 quarter, 2
		// half, 3 three-quarter, 4 full.
		starDrawables.add(android.support.v4.content.ContextCompat.getDrawable(context, R.drawable.star_025));
		starDrawables.add(android.support.v4.content.ContextCompat.getDrawable(context, R.drawable.star_05));
		starDrawables.add(android.support.v4.content.ContextCompat.getDrawable(context, R.drawable.star_075));
		starDrawables.add(android.support.v4.content.ContextCompat.getDrawable(context, R.drawable.star_full));
		userRatingDrawable = android.support.v4.content.ContextCompat.getDrawable(context, R.drawable.rating_user);
	}
	
	/**
	 * Looks up a string resource named after origName with spaces turned into underscores, e.g.
	 * "Role Playing" becomes "Role_Playing". If the app package has that string, its localized
	 * text is returned; otherwise origName comes back unchanged, and null yields an empty string.
	 */
	public static String getLocalizedString(Context ctx, String origName)
	{
		if(origName == null)
		{
			origName = "";
		}
		else
		{
			// Try to get a valid string resource matching original string name
			String tmpOrigName = new String(origName);

			if(tmpOrigName != null && !tmpOrigName.isEmpty() && tmpOrigName.contains(" "))
			{
				tmpOrigName = tmpOrigName.replace(" ", "_");
			}

			// getIdentifier returns 0 when no string has this name, which leaves the original text
			// in place.
			int resId = ctx.getResources().getIdentifier(tmpOrigName,"string", ctx.getPackageName());
			if(resId != 0)
			{
				origName = ctx.getString(resId);
			}
		}

		return origName;
	}
	
	/**
	 * Walks the five star views from the last to the first; for each one, the part of the rating
	 * at or above its index picks the image.
	 */
	public static void bindRating(Context context, float rating, String userCountString, View anyView, TextView optionalRatingView, ArrayList<Drawable> starDrawables, Drawable userRatingDrawable)
	{
		ArrayList<ImageView> stars = new ArrayList<ImageView>();
		
		stars.add((ImageView) anyView.findViewById(R.id.info_pane_heart1));
		stars.add((ImageView) anyView.findViewById(R.id.info_pane_heart2));
		stars.add((ImageView) anyView.findViewById(R.id.info_pane_heart3));
		stars.add((ImageView) anyView.findViewById(R.id.info_pane_heart4));
		stars.add((ImageView) anyView.findViewById(R.id.info_pane_heart5));
	
		float tmpRating = rating;
		
		// E.g. rating 3.7: star 4 sees -0.3 and stays empty; star 3 sees 0.7, gets three-quarter,
		// and tmpRating drops to 3.0; stars 2, 1 and 0 then each see 1.0 and show full.
		for(int i = 4 ; i >= 0 ; i--)
		{
			float result = tmpRating - (float)i;
			
			if(result >= 0)
			{
				int indexRes = 0;
				
				// Above 0.8 counts as full, above 0.6 as three-quarter, above 0.39 as half and
				// above 0.1 as quarter; 0.1 or less keeps index 0, empty.
				if(result > .8)
				{
					indexRes = 4;
				}
				else if(result > .6)
				{
					indexRes = 3;
				}
				else if(result > .39)
				{
					indexRes = 2;
				}
				else if(result > .1)
				{
					indexRes = 1;
				}
				
				stars.get(i).setImageDrawable(starDrawables.get(indexRes));
				
				// Subtracting the remainder leaves a whole number, so every lower star sees at
				// least 1.0 and is drawn full.
				tmpRating -= result;
			}
			else
			{
				stars.get(i).setImageDrawable(starDrawables.get(0));
			}
	    }

		// The count text is optional; without it only the stars are set.
		if(optionalRatingView != null)
		{
			optionalRatingView.setText(userCountString);
			setRatingIcon(context, false, optionalRatingView, userRatingDrawable);
		}
	}
	
	/**
	 * setCompoundDrawables draws nothing for a drawable without bounds, so the icon is first sized
	 * to a square of the rating text dimension.
	 */
	public static void setRatingIcon(Context context, boolean boolUsersAreRating, TextView optionalRatingText, Drawable userRatingDrawable) 
	{
		if (optionalRatingText != null)
		{
			int iconRatingSize = (int) context.getResources().getDimension(R.dimen.app_info_pane_rating_text_size);
			
			userRatingDrawable.setBounds(new Rect(0, 0, iconRatingSize, iconRatingSize));
			optionalRatingText.setCompoundDrawables(userRatingDrawable, null, null, null);
		}
	}
	
	@Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View row = super.getView(position, convertView, parent);
        
        // A new listener on each bind lets a touch on any row close the search keyboard.
        row.setOnTouchListener(new KeyboardDismissListener(this));
        
        return row;
    }
}
