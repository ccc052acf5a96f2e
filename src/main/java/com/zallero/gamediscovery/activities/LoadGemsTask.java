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
        if (activity.clearTagCache) {
            activity.deleteTagCacheFiles();
        }

        Map userTagging = activity.loadUserTagging();
        // Each field is set under tagLock so readers on other threads never see a half-set group.
        synchronized (activity.tagLock) {
            activity.userTagging = userTagging;
        }
        publishProgress(maxProgress / 3);

        SerializableSparseArray dictTagging = activity.loadDictTagging();
        synchronized (activity.tagLock) {
            // A null or empty stored dictionary falls back to the server dictionary.
            if (dictTagging == null || dictTagging.size() == 0) {
                activity.dictTagging = activity.getServerTagDictionary();
            } else {
                activity.dictTagging = dictTagging;
            }
        }
        // Multiplying first keeps rounding to one step, e.g. 100 gives 66.
        publishProgress(maxProgress * 2 / 3);

        SerializableSparseArray serverTagging = activity.loadServerTagging();
        synchronized (activity.tagLock) {
            activity.serverTagging = serverTagging;
        }
        publishProgress(maxProgress);

        try {
            // Waits half a second after full progress before the flags are set; an interruption
            // just ends the wait.
            Thread.sleep(500);
        } catch (Exception e) {
            // Don't need this
        }

        synchronized (activity.tagLock) {
            // tagsLoaded is set even when loads returned null; tagsComplete needs both server
            // tagging and dictionary, not user tagging.
            activity.tagsLoaded = true;
            if (activity.serverTagging != null && activity.dictTagging != null) {
                activity.tagsComplete = true;
            }
        }

        // Request the tag map again when the last one is more than a day old
        if (activity.nowMillis - activity.lastTagMapMillis > 86400000L) {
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
