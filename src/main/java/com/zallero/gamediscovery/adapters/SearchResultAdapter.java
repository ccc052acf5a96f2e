/*
 * Shows search result rows in the same way as ResultListAdapter, but reads rows and count from its
 * own reference to the list passed in. That list is not copied, so changes the caller makes to it
 * are seen here the next time the view asks for rows.
 */
package com.zallero.gamediscovery.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallero.base.R;
import com.zallero.gamediscovery.ItemInfo;
import com.zallero.utils.AppInfoTextUtils;

import java.util.ArrayList;

public class SearchResultAdapter extends BaseRatingAdapter
{
	private ArrayList<ItemInfo> apps = new ArrayList<ItemInfo>();

	private Context context;
	
	public SearchResultAdapter(Context context, int textViewResourceId, Typeface typeface, int itemsCount, ArrayList<ItemInfo> apps)
	{
		super(context, textViewResourceId, typeface, itemsCount, apps);
		
		// The same list object the superclass received; getCount and getView both read it.
		this.apps = apps;
		this.context = context;
	}

	@Override
	public int getCount() 
	{
		return apps.size();
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
        View row = super.getView(position, convertView, parent);
        
		//Returns the item at the given position
		ItemInfo entry = apps.get(position);
		
		TextView searchAppItemTitle = (TextView) row.findViewById(R.id.appTitleInSearchItem);
		
		//Sets the title into each TextView
		searchAppItemTitle.setText(entry.getName());
		searchAppItemTitle.setTypeface(typeface);
		
		// Selection is needed for the title to scroll
		searchAppItemTitle.setSelected(true);

		TextView searchAppItemCategory = (TextView) row.findViewById(R.id.appCategoryInSearchItem);

		// A failed category lookup clears the text rather than leaving the value from a recycled
		// row.
		try
		{
			if(searchAppItemCategory != null)
				searchAppItemCategory.setText(getLocalizedString(context, entry.getPath()));
		}
		catch(Exception ex)
		{
			searchAppItemCategory.setText("");
		}
		
		TextView searchAppRatingCount = (TextView) row.findViewById(R.id.ratingCountInSearchItem);
		
		String ratingCount = AppInfoTextUtils.formatCount(entry.getSize());
		
		// Uses the constructor's context, the same object the superclass stores as viewContext.
		bindRating(context, entry.getRating(), ratingCount, row, searchAppRatingCount, starDrawables, userRatingDrawable);
		
		return row;
	}
}
