/*
 * Filters the adapter's full list by a query and hands the result back to it. Names starting with
 * the lowercased query come first, in list order, followed by names containing any query word,
 * sorted by how many words they contain.
 */
package com.zallero.gamediscovery.adapters;

import android.annotation.SuppressLint;
import android.widget.Filter;

import com.zallero.gamediscovery.ItemInfo;

import java.util.ArrayList;
import java.util.Collections;

class SearchFilter extends Filter {
    final SearchAdapter adapter;

    SearchFilter(SearchAdapter context) {
        adapter = context;
    }

    @Override
    @SuppressLint("DefaultLocale") protected Filter.FilterResults performFiltering(CharSequence constraint) {
        FilterResults filterResults = new FilterResults();
        ArrayList<ItemInfo> prefixMatch = new ArrayList<>();
        ArrayList<ItemInfo> multiMatch = new ArrayList<>();

        // An empty query is a prefix of every name, so all items come back as prefix matches.
        final String searchStr = constraint.toString().toLowerCase();
        for(int i = 0; i < adapter.allApps.size(); i++) {
            String appName = adapter.allApps.get(i).getName();
            if(appName.toLowerCase().startsWith(searchStr.toString())) {
                prefixMatch.add(adapter.allApps.get(i));
            }
            else {
                //multi-word search goes here
                int level = 0;
                // Words are split on single spaces. Empty words from leading or doubled spaces
                // are skipped.
                String[] searchWords = searchStr.toString().split(" ");
                for (String searchWord : searchWords) {
                    if (!searchWord.isEmpty() && appName.toLowerCase().contains(searchWord.toLowerCase())) {
                        // For query "red car", a name like "Car Racer Red" isn't a prefix match
                        // but contains both words, giving level 2.
                        level++;
                    }
                }

                if(level>0) {
                    ItemInfo s = adapter.allApps.get(i);
                    // Writes the level onto the shared item from allApps, so it stays on that
                    // object after filtering.
                    s.setLevel(level);
                    multiMatch.add(s);
                }
            }
        }

        // Collections.sort is stable, so items with equal levels keep their list order.
        Collections.sort(multiMatch, new RelevanceComparator(this));

        ArrayList<ItemInfo> results = new ArrayList<>();
        results.addAll(prefixMatch);
        results.addAll(multiMatch);
        filterResults.count = results.size();
        filterResults.values = results;

        return filterResults;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // Runs on the UI thread after performFiltering finishes in the background; the new list
        // replaces the shown one.
        adapter.filteredApps = (ArrayList<ItemInfo>) results.values;
        adapter.notifyDataSetChanged();
    }
}
