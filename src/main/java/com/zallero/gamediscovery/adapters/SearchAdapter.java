/*
 * Lists search results produced by SearchFilter, which replaces filteredApps and triggers a
 * redraw. Both lists start as the very list passed in, not copies. getView hides the whole parent
 * list once the result count reaches MainActivity's recent-app count, and otherwise shows it and
 * binds title, localized category and rating.
 */
package com.zallero.gamediscovery.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.zallero.base.R;
import com.zallero.gamediscovery.ItemInfo;
import com.zallero.gamediscovery.activities.MainActivity;
import com.zallero.utils.AppInfoTextUtils;

import java.util.ArrayList;

public class SearchAdapter extends BaseRatingAdapter implements Filterable {
    ArrayList<ItemInfo> allApps;
    ArrayList<ItemInfo> filteredApps;
    private Context context; // main activity

    public SearchAdapter(Context context, int resource,
                         Typeface typeface, int textViewResourceId, ArrayList<ItemInfo> apps) {
        super(context, resource, typeface, textViewResourceId, apps);
        this.allApps = apps;
        this.filteredApps = apps;
        this.context = context;
    }

    public ArrayList<ItemInfo> getFilteredApps() {
        return filteredApps;
    }

    @Override
    public int getCount() {
        return filteredApps.size();
    }

    @Override
    public Filter getFilter() {
        // Each call builds a new filter bound to this adapter.
        return new SearchFilter(this);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView  = super.getView(position, convertView, parent);

        // Hide the list while the results reach the activity's limit
        int size = filteredApps.size();
        int maxRecord = ((MainActivity) context).getRecentAppCount();
        // With a limit of 10, 12 results hide the list and leave this row unbound, while 3 results
        // show it and bind the row.
        if (size >= maxRecord) {
            // Visibility is only changed when it differs from the wanted state.
            if (null != parent && parent.getVisibility() == View.VISIBLE) {
                parent.setVisibility(View.INVISIBLE);
            }
        }
        else {
            if (null != parent && parent.getVisibility() != View.VISIBLE) {
                parent.setVisibility(View.VISIBLE);
            }

            ItemInfo appInfo = filteredApps.get(position);
            TextView textView = (TextView) rowView.findViewById(R.id.appTitleInSearchItem);
            textView.setText(appInfo.getName());
            textView.setTypeface(typeface);
            textView.setSelected(true);
            TextView categoryTextView = (TextView) rowView.findViewById(R.id.appCategoryInSearchItem);
            // The category view is optional; a failed localization leaves it blank.
            if (categoryTextView != null) {
                try {
                    categoryTextView.setText(getLocalizedString(context, appInfo.getPath()));
                } catch (Exception e) {
                    categoryTextView.setText("");
                }
            }

            TextView ratingCountTextView = (TextView) rowView.findViewById(R.id.ratingCountInSearchItem);
            String ratingCount = AppInfoTextUtils.formatCount(appInfo.getSize());
            bindRating(context,
                    appInfo.getRating(),
                    ratingCount,
                    rowView,
                    ratingCountTextView,
                    starDrawables,
                    userRatingDrawable);
        }
        return rowView;
    }
}
