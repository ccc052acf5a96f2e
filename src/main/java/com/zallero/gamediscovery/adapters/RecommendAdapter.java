/*
 * Fills recommended-item rows with title, price, category, rating and icon over a row made by the
 * rating base adapter, reading copies of the items taken in the constructor. Unlike the gem list
 * it always shows the price and shows the raw path text as category.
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

import java.util.ArrayList;

public class RecommendAdapter extends BaseRatingAdapter {

    private ArrayList<ItemInfo> apps;

    public RecommendAdapter(Context context, int resource,
                            Typeface typeface, int textViewResourceId, ArrayList<ItemInfo> apps) {
        super(context, resource, typeface, textViewResourceId, apps);

        this.typeface = typeface;

        this.viewContext = context;

        this.apps = new ArrayList<>();
        // The list must be non-null; each item is stored as its copy() result.
        for(ItemInfo current : apps) {
            this.apps.add(current.copy());
        }

    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = super.getView(position, convertView, parent);

        TextView textView = (TextView) rowView.findViewById(R.id.appTitleInRecommendItem);
        textView.setTypeface(typeface);

        ItemInfo appInfo = apps.get(position);

        // Uses the left padding on all four sides.
        int padding = rowView.getPaddingLeft();
        rowView.setPadding(padding,padding,padding,padding);

        textView.setText(appInfo.getName());

        // The textView variable is reused for the price and then the category view.
        textView = (TextView) rowView.findViewById(R.id.appPriceInRecommendItem);
        // Zero prices such as "0" or "$0.00", and null or unparseable values, show the free
        // string; others are shown as stored.
        String price = appInfo.getUrl();
        try{
            if (price.equals("0") || Float.parseFloat(price.replace("$",""))==0) {
                price=viewContext.getString(R.string.free);
            }
        }
        catch(Exception e){
            price=viewContext.getString(R.string.free);
        }
        textView.setText(price);

        textView = (TextView) rowView.findViewById(R.id.appCategoryInRecommendItem);
        textView.setText(appInfo.getPath());

        TextView ratingCountTextView = (TextView) rowView.findViewById(R.id.ratingCountInRecommendItem);
        String ratingCount = AppInfoTextUtils.formatCount(appInfo.getSize());
        bindRating(viewContext,
                 appInfo.getRating(),
                 ratingCount,
                 rowView,
                 ratingCountTextView,
                 starDrawables,
                 userRatingDrawable);

        ImageView iconImg = (ImageView) rowView.findViewById(R.id.appIconInRecommendItem);
        // The context must be a MainActivity; a missing icon is requested from it and the empty
        // photo shown meanwhile.
        MainActivity main = (MainActivity) viewContext;
        Bitmap bmp = main.getItemIcon(appInfo);
        if (bmp != null) {
            iconImg.setImageBitmap(bmp);
        }
        else {
            main.loadItemIcon(appInfo);
            iconImg.setImageResource(R.drawable.empty_photo);
        }

        return rowView;
    }
}
