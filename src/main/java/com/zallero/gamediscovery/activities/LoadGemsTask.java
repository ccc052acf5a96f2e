package com.zallero.gamediscovery.activities;

import android.os.AsyncTask;

import com.zallero.base.R;
import com.zallero.utils.SerializableSparseArray;

import java.util.Map;

/**
 * Loads the stored tag data in the background and reports the progress.
 */
class LoadGemsTask extends AsyncTask<Void, Integer, Void> {
    final MainActivity activity;

    LoadGemsTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // Progress steps are thirds of this value, e.g. 300 gives 100, 200 and 300.
        int maxProgress = activity.activityContext.getResources().getInteger(R.integer.progress_bar_max_value);
        // Deletion happens before any load below, so the loads follow it.
        if (activity.mapUpdateAvailable) {
            activity.deleteTagCacheFiles();
        }

        Map userTagging = activity.loadUserTagging();
        // Each field is set under tagsLock so readers on other threads never see a half-set group.
        synchronized (activity.tagsLock) {
            activity.userTags = userTagging;
        }
        publishProgress(maxProgress / 3);

        SerializableSparseArray dictTagging = activity.loadDictTagging();
        synchronized (activity.tagsLock) {
            // A null or empty stored dictionary falls back to the server dictionary.
            if (dictTagging == null || dictTagging.size() == 0) {
                activity.tagDictionary = activity.getMapTagDictionary();
            } else {
                activity.tagDictionary = dictTagging;
            }
        }
        // Multiplying first keeps rounding to one step, e.g. 100 gives 66.
        publishProgress(maxProgress * 2 / 3);

        SerializableSparseArray serverTagging = activity.loadServerTagging();
        synchronized (activity.tagsLock) {
            activity.serverTags = serverTagging;
        }
        publishProgress(maxProgress);

        try {
            // Waits half a second after full progress before the flags are set; an interruption
            // just ends the wait.
            Thread.sleep(500);
        } catch (Exception e) {
            // Don't need this
        }

        synchronized (activity.tagsLock) {
            // tagsStatusKnown is set even when loads returned null; hasTagsOnDisk needs both
            // server tags and dictionary, not user tags.
            activity.tagsStatusKnown = true;
            if (activity.serverTags != null && activity.tagDictionary != null) {
                activity.hasTagsOnDisk = true;
            }
        }

        // Request the tag map again when the last one is more than a day old
        if (activity.launchTime - activity.lastSyncMillis > 86400000L) {
            activity.requestTagMap();
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        // AsyncTask runs this on the UI thread after the background work ends.
        activity.refreshAllAppPages();
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        // Runs on the UI thread with the value passed to publishProgress.
        activity.updateActionProgress(values[0]);
    }

}
