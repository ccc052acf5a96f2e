/*
 * Shows the history list: each row holds the app title, price, localized category, star rating
 * with count, a watched or history marker and the app icon. The adapter works on copies of the
 * items made in the constructor. getView builds on BaseRatingAdapter.getView for the row and its
 * touch listener. Icons come from the hosting MainActivity, which is asked to load any icon it
 * does not yet hold.
 */
package com.zallero.gamediscovery.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallero.base.R;
import com.zallero.gamediscovery.ItemInfo;
import com.zallero.gamediscovery.activities.MainActivity;
import com.zallero.utils.AppInfoTextUtils;
import com.zallero.utils.AppSingleton;

import java.util.ArrayList;

public class HistoryAdapter extends BaseRatingAdapter 
{
    private final AppSingleton singleton = AppSingleton.getInstance();
	/**
	 * Prices are hidden for the store codes "BDU" and "ALI"; the code is read once, when the
	 * adapter is created.
	 */
	private final String storeCode = singleton.getMapType();
    private final boolean isBdu = storeCode.equals("BDU");
    private final boolean isAli = storeCode.equals("ALI");
	private final boolean hidePrice = isAli || isBdu;

	private ArrayList<ItemInfo> items;

	public HistoryAdapter(Context context, int textViewResourceId, Typeface appNameTF, int itemsCount, ArrayList<ItemInfo> apps)
	{
		super(context, textViewResourceId, appNameTF, itemsCount, apps);
		
		this.typeface = appNameTF;
		this.viewContext = context;
		
		// Rows come from these copies, so changes to the caller's list after construction do not
		// reach this adapter, and getCount counts the copies.
		items = new ArrayList<ItemInfo>();
		
		for(ItemInfo it : apps)
		{
			items.add(it.copy());
		}
	}
	
	@Override
	public int getCount() 
	{
		return items.size();
	}
	
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View row = super.getView(position, convertView, parent);
        
        TextView searchAppItemTitle = (TextView) row.findViewById(R.id.appTitleInHistoryItem);
		// Selection is needed for the title to scroll
		searchAppItemTitle.setTypeface(typeface);
		searchAppItemTitle.setSelected(true);
		
		ItemInfo entry = items.get(position);
        
		searchAppItemTitle.setText(entry.getName());

        // Price textview
        TextView searchAppItemPrice = (TextView) row.findViewById(R.id.appPriceInHistoryItem);

        // The price text is read from the item's getUrl value.
        String priceCode = entry.getUrl();
        
        boolean isFree;

        try
        {
        	// Free when the text is "0" or parses to zero once "$" is removed, e.g. "$0.00", while
        	// "$2.99" is shown as is. Text that fails to parse, or a null price, is also treated
        	// as free.
        	isFree = priceCode.equals("0") || Float.parseFloat(priceCode.replace("$", "")) == 0;
        }
        catch(Exception ex)
        {
        	isFree = true;
        }
        
        priceCode = isFree ? viewContext.getString(R.string.free) : priceCode;

        if(hidePrice)
		{
			searchAppItemPrice.setText("");
		}
		else
		{
			searchAppItemPrice.setText(priceCode);
		}

		TextView searchAppItemCategory = (TextView) row.findViewById(R.id.appCategoryInHistoryItem);

		try
		{
			if(searchAppItemCategory != null)
				searchAppItemCategory.setText(getLocalizedString(viewContext, entry.getPath()));
		}
		catch(Exception ex)
		{
			searchAppItemCategory.setText("");
		}
		
		TextView searchAppRatingCount = (TextView) row.findViewById(R.id.ratingCountInHistoryItem);
		
		String ratingCount = AppInfoTextUtils.formatCount(entry.getSize());
		bindRating(viewContext, entry.getRating(), ratingCount, row, searchAppRatingCount, starDrawables, userRatingDrawable);
		
		ImageView appTypeIcon = (ImageView) row.findViewById(R.id.appTypeInHistoryItem);
		
		// Position 0 marks the item as watched; any other value marks it as history.
		if(entry.getPosition() == 0)
		{
			appTypeIcon.setImageResource(R.drawable.ic_watched);
		}
		else
		{
			appTypeIcon.setImageResource(R.drawable.ic_history);
		}

		// App icon
		ImageView appIconInHistoryItem = (ImageView) row.findViewById(R.id.appIconInHistoryItem);
		// viewContext must be a MainActivity here, or the cast throws.
		MainActivity activity = ((MainActivity) viewContext);
		Bitmap appImage = activity.getItemIcon(entry);

		if(appImage != null)
		{
			appIconInHistoryItem.setImageBitmap(appImage);
		}
		else
		{
			// The placeholder stays until this row is bound again after the icon has been loaded.
			activity.loadItemIcon(entry);
			appIconInHistoryItem.setImageResource(R.drawable.empty_photo);
		}

        return row;
    }
}
