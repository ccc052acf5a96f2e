package com.zallero.gamediscovery.activities;

import android.os.AsyncTask;

import com.zallero.core.setup.PrefStore;
import com.zallero.utils.SerializableSparseArray;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses a received tag map and stores it in the background.
 */
class SaveFavoritesTask extends AsyncTask<Void, Void, Void> {
    final MainActivity activity;
    final JSONObject object;

    SaveFavoritesTask(MainActivity activity, JSONObject object) {
        this.activity = activity;
        this.object = object;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            SerializableSparseArray serverMap = activity.parseTagMap(object);
            // Nothing is saved unless both the server map and the dictionary parse and are
            // non-empty, so they are stored together.
            if (serverMap != null && serverMap.size() > 0) {
                SerializableSparseArray dictionary = activity.parseTagDictionary(object);
                if (dictionary != null && dictionary.size() > 0) {
                    activity.saveServerTagging(serverMap);
                    activity.saveTagDictionary(dictionary);

                    // Recorded only after both saves, using the activity's launchTime rather than
                    // the time of saving.
                    PrefStore.lastSyncMillis().set(activity.launchTime);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
