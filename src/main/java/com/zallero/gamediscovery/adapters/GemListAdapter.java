/*
 * Shows items with title, price, category, rating and icon, filling a row that the rating base
 * adapter creates. The constructor keeps its own copies of the items, and getCount and getView
 * read only those. Prices are blanked when the app-wide map type is BDU or ALI. Icons come from
 * MainActivity's cache, or are requested from it while a placeholder shows.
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

public class GemListAdapter extends BaseRatingAdapter {

    private ArrayList<ItemInfo> apps;
    private final AppSingleton appSingleton = AppSingleton.getInstance();
    /**
     * Read once when the adapter is built, so a later change of map type doesn't affect this
     * adapter.
     */
    private final String mapType=appSingleton.getMapType();
    private final boolean isBDU=mapType.equals("BDU");
    private final boolean isALI=mapType.equals("ALI");
    private final boolean isHiddenPrice=isALI||isBDU;

    public GemListAdapter(Context context, int resource,
                           Typeface typeface, int textViewResourceId, ArrayList<ItemInfo> apps) {
        super(context, resource, typeface, textViewResourceId, apps);

        this.typeface = typeface;
        this.viewContext = context;

        this.apps = new ArrayList<>();
        // A null or empty list leaves the adapter empty; otherwise each item is stored as its
        // copy() result rather than the caller's object.
        if(apps != null && apps.size() > 0) {
            for(ItemInfo current : apps) {
                this.apps.add(current.copy());
            }
        }
    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView  = super.getView(position, convertView, parent);

        TextView textView = (TextView) rowView.findViewById(R.id.appTitleInHistoryItem);
        textView.setTypeface(typeface);
        textView.setSelected(true);

        ItemInfo appInfo = apps.get(position);
        textView.setText(appInfo.getName());

        TextView priceTextView = (TextView) rowView.findViewById(R.id.appPriceInHistoryItem);
        // The price comes from getUrl. "0", or any value that parses as zero after removing "$"
        // such as "$0.00", shows the free string; "$1.99" is shown as is, and a null or
        // unparseable value also falls back to free.
        String price = appInfo.getUrl();
        try{
            if (price.equals("0") || Float.parseFloat(price.replace("$",""))==0) {
                price=viewContext.getString(R.string.free);
            }
        }
        catch(Exception e){
            price=viewContext.getString(R.string.free);
        }
        if(isHiddenPrice){
            priceTextView.setText("");
        }else{
            priceTextView.setText(price);
        }

        TextView categoryTextView = (TextView) rowView.findViewById(R.id.appCategoryInHistoryItem);
        // The category view is optional in the row layout; a failed lookup leaves it empty.
        if(categoryTextView != null) {
            try {
                categoryTextView.setText(getLocalizedString(viewContext, appInfo.getPath()));
            }
            catch (Exception e) {
                categoryTextView.setText("");
            }
        }

        TextView ratingCountTextView = (TextView) rowView.findViewById(R.id.ratingCountInHistoryItem);
        String ratingCount = AppInfoTextUtils.formatCount(appInfo.getSize());
        bindRating(viewContext,
                    appInfo.getRating(),
                    ratingCount,
                    rowView,
                    ratingCountTextView,
                    starDrawables,
                    userRatingDrawable);

        ImageView iconImg = (ImageView) rowView.findViewById(R.id.appIconInHistoryItem);
        // The context must be a MainActivity, or this cast throws.
        MainActivity main = (MainActivity) viewContext;
        Bitmap bmp = main.getItemIcon(appInfo);
        if (bmp != null) {
            iconImg.setImageBitmap(bmp);
        }
        else {
            // Cache miss: ask the activity to load the icon and show the empty photo meanwhile.
            main.loadItemIcon(appInfo);
            iconImg.setImageResource(R.drawable.empty_photo);
        }

        return rowView;
    }
}
