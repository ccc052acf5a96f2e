/*
 * Shows search result rows with a title, a localized category and a star rating with count. Unlike
 * the other rating adapters, it overrides neither getCount nor the item lookup, so rows and count
 * come straight from the ArrayAdapter's own list. Row creation and the keyboard touch listener
 * come from BaseRatingAdapter.getView.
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

public class ResultListAdapter extends BaseRatingAdapter 
{

	public ResultListAdapter(Context context, int textViewResourceId, Typeface typeface, int itemsCount, ArrayList<ItemInfo> apps)
	{
		super(context, textViewResourceId, typeface, itemsCount,  apps);
	}
	
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View row = super.getView(position, convertView, parent);
        ItemInfo entry = getItem(position);
        
        TextView searchAppItemTitle = (TextView) row.findViewById(R.id.appTitleInSearchItem);

        //Sets the title into each TextView
		searchAppItemTitle.setText(entry.getName());
		searchAppItemTitle.setTypeface(typeface);
		
		// Selection is needed for the title to scroll
		searchAppItemTitle.setSelected(true);

		TextView searchAppItemCategory = (TextView) row.findViewById(R.id.appCategoryInSearchItem);

		// If the category lookup throws, the category is cleared instead of keeping text from a
		// recycled row.
		try
		{
			if(searchAppItemCategory != null)
				searchAppItemCategory.setText(getLocalizedString(viewContext, entry.getPath()));
		}
		catch(Exception ex)
		{
			searchAppItemCategory.setText("");
		}
		
		TextView searchAppRatingCount = (TextView) row.findViewById(R.id.ratingCountInSearchItem);
		
		// getSize supplies the number shown beside the user icon, formatted by formatCount.
		String ratingCount = AppInfoTextUtils.formatCount(entry.getSize());
		
		bindRating(viewContext, entry.getRating(), ratingCount, row, searchAppRatingCount, starDrawables, userRatingDrawable);
		
		return row;
    }
}
