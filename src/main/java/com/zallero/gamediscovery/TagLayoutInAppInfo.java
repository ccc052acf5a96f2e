/*
 * A tag label on an app's info screen. Touches pass through a GestureDetector built with
 * TagInfoTapListener, and handleClick looks up the tag's index in MainActivity's tag dictionary,
 * gathers the ids of the apps that carry it, and asks MainActivity to list them. The ids come from
 * the server tag map, keyed by grid position, when one is loaded; otherwise they come from each
 * map item's JSON tag ids. User tags that match by name are then added. Each list shown also
 * reports an analytics event with the map version, the app's grid cell and the tag index.
 */
package com.zallero.gamediscovery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zallero.base.R;
import com.zallero.gamediscovery.activities.MainActivity;
import com.zallero.net.NetworkVariables.AppItem;
import com.zallero.utils.AppInfoTextUtils;
import com.zallero.utils.AppSingleton;
import com.zallero.utils.SerializableSparseArray;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TagLayoutInAppInfo extends LinearLayout{

    private GestureDetector gestureDetector;
    private Context context;

    public TagLayoutInAppInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }


    private void init(){
        setupGestureDetector();
    }

    private void setupGestureDetector(){
        gestureDetector = new GestureDetector(context, new TagInfoTapListener(this));
    }

    /**
     * Returns the index in the tag array which stores the given tag name, or -1.
     */
    private int indexOf(SerializableSparseArray<String> tagsSparseArray, String tag) {
        // Reads entries with get(i) for i from 0 to size-1, so a match is found only when the
        // dictionary keys run 0, 1, 2 and so on; for {0:"rpg", 1:"puzzle"}, the tag "puzzle" gives
        // 1.
        int len = tagsSparseArray.size();
        for (int i=0; i<len; i++)
        {
            if (tagsSparseArray.get(i).equals(tag))
                return i;
        }

        return -1;
    }

    /**
     * Collects the ids of the apps at every map position whose tag list
     * contains the tag {@code index}.
     */
    private Set<String> collectAppIds(SerializableSparseArray<ArrayList<Integer>> mapTagsSparse, int maxRow, int index, AppItem[][]appItems) {
        Set<String> appIdSet = new HashSet<String>();
        for (int i=0; i<mapTagsSparse.size(); i++) {
            // Entry i's key is a grid cell; the scan stops at the first cell outside the maxRow by
            // maxRow grid, ignoring any later entries.
            int coordinate[] = AppInfoTextUtils.toCoordinates(mapTagsSparse.keyAt(i), maxRow);
            if (coordinate[0] >= maxRow || coordinate[1] >= maxRow)
                break;
            ArrayList<Integer> tagList = mapTagsSparse.valueAt(i);
            if (tagList == null)
                continue;

            for (Integer integer : tagList) {
                // The Integer is unboxed, so tags are compared by number; one match is enough, and
                // the break then moves on to the next cell.
                if (integer != index)
                    continue;

                // coordinate[0] indexes the outer array of appItems and coordinate[1] the inner
                // one. The set removes duplicates when one app appears in several cells.
                String appId = appItems[coordinate[0]][coordinate[1]].app_id;
                appIdSet.add(appId);
                break;
            }
        }

        return appIdSet;
    }


    /**
     * Matches tag names with case-sensitive equals and stops at the first hit for each app; for
     * example, {a:[x,y], b:[y]} with s "y" gives {a, b}.
     */
    private Set<String> collectAppIdsByTag(Map<String, ArrayList<String>> appTagsMap, SerializableSparseArray<String> tagsSparseArray, String s) {
        Set<String> appIdSet = new HashSet<String>();
        for (String appId : appTagsMap.keySet()) {
            ArrayList<String> tags = appTagsMap.get(appId);
            for (String tag : tags) {
                if (!tag.equals(s))
                    continue;

                appIdSet.add(appId);
                break;
            }

        }

        return appIdSet;
    }


    /**
     * Scans every cell for the numeric tag id and assumes all rows are as long as the first.
     * Cells with no tag ids are skipped.
     */
    private Set<String> collectAppIdsByTagId(AppItem[][] appItems, int index) {
        Set<String> appIdSet = new HashSet<String>();
        for (int i = 0; i<appItems.length; i++) {
            for (int j = 0; j<appItems[0].length; j++) {
                AppItem appItem = appItems[i][j];
                JSONArray tagIdArray = appItem.app_tags_jsonarray;
                if (tagIdArray == null || tagIdArray.length() == 0)
                    continue;

                for (int k=0; k<tagIdArray.length(); k++) {
                    try {
                        // getInt throws for entries that cannot be read as a number; the empty
                        // catch skips them and moves on to the next entry.
                        int id = tagIdArray.getInt(k);
                        if (id == index) {
                            appIdSet.add(appItem.app_id);
                            break;
                        }
                    }
                    catch(Exception e) {

                    }

                }
            }
        }

        return appIdSet;
    }

    private void reportEvent(String key, String appId, String tag){
        JSONObject p = new JSONObject();

        int position = ((MainActivity) context).getMapContent().indexOfApp(appId);
        // An app that is not on the current map produces no event.
        if (position == -1)
            return;

        int coordinate[] = AppInfoTextUtils.toCoordinates(position, ((MainActivity) context).getMaxRow());
        if (coordinate == null)
            return;

        // Packs the cell into one number as coordinate[1] * 10000 + coordinate[0]; for example,
        // coordinates {3, 12} give 120003. The packing stays unambiguous only while coordinate[0]
        // is below 10000.
        int event_value = coordinate[1] * 10000 + coordinate[0];

        try {
            p.put("v", ((MainActivity) context).getCurrentMapVersion());
            p.put("ci", event_value);
            SerializableSparseArray<String> tagsSparseArray = ((MainActivity) context).getTagDictionary();
            // "ti" is added only when the dictionary has entries; a tag that is not in it is sent
            // as -1.
            if (tagsSparseArray != null && tagsSparseArray.size() > 0) {
                int tag_index = indexOf(tagsSparseArray, tag);
                p.put("ti", tag_index);
            }
        } catch (JSONException e) {
            // A JSON failure is only printed, and the event is still sent with the fields added so
            // far.
            e.printStackTrace();
        }

        AppSingleton.getInstance().onEvent(context, "ac", p);
    }

    final void handleClick() {

        Button tagBtn = (Button) findViewById(R.id.tag_button_in_appinfo);
        if (tagBtn == null)
            return;

        CharSequence charSequence = tagBtn.getText();
        if (charSequence == null)
            return;

        String tag = charSequence.toString();

        SerializableSparseArray<String> tagsSparseArray = ((MainActivity) context).getTagDictionary();
        if (tagsSparseArray == null)
            return;

        int index = indexOf(tagsSparseArray, tag);
        // A tag that has no dictionary index shows no list and reports no event.
        if (index < 0)
            return;

        MainActivity mainActivity =  (MainActivity) context;
        if ( mainActivity == null)
            return;

        SerializableSparseArray<ArrayList<Integer>> mapTagsSparse = mainActivity.getServerTags();
        MapDataLoader mapDataLoader = mainActivity.getMapContent();
        if (mapDataLoader == null)
            return;

        AppItem[][] appItems = mapDataLoader.getItems();
        int maxRow = mainActivity.getMaxRow();

        Set<String> appIdSet = new HashSet<String>();

        // The server tag map takes precedence; the JSON tags on each item are scanned only when no
        // server map is loaded.
        if (mapTagsSparse != null) {
            appIdSet = collectAppIds(mapTagsSparse, maxRow, index, appItems);
        } else {
            appIdSet = collectAppIdsByTagId(appItems, index);

        }

        Map<String, ArrayList<String>> appTagsMap = mainActivity.getUserTags();
        // App ids from user tags are added on top of either source; ids that appear in both are
        // merged by the set.
        if (appTagsMap != null && appTagsMap.size() > 0 )
            appIdSet.addAll(collectAppIdsByTag(appTagsMap, tagsSparseArray, tag));
        mainActivity.showTagAppList(tag, appIdSet);

        // The button's view tag is read as the app id that locates the grid cell for the event.
        reportEvent("tb", (String) tagBtn.getTag(), tag);
    }

    // Always consumes the event; taps are handled by the gesture listener.
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (gestureDetector != null) {
            if (gestureDetector.onTouchEvent(motionEvent))
                return true;
        }

        return true;
    }
}
