/*
 * Sends a map cell click as an analytics event named "mc". Its JSON holds the current map version
 * under "v" and the cell's flat index under "i".
 */
package com.zallero.gamediscovery;

import com.zallero.gamediscovery.activities.MainActivity;
import com.zallero.utils.AppInfoTextUtils;
import com.zallero.utils.AppSingleton;

import org.json.JSONException;
import org.json.JSONObject;

class SendClickEventTask implements Runnable {
    final GameGridView view;
    final int row;
    final int column;

    SendClickEventTask(GameGridView view, int row, int column) {
        this.view = view;
        this.row = row;
        this.column = column;
    }

    @Override
    public void run() {
        JSONObject d = new JSONObject();
        try {
            d.put("v", ((MainActivity) GameGridView.activityContext).getCurrentMapVersion());
            // Flattened from row, column and the grid's row count, as in AppGridIndex.
            d.put("i", AppInfoTextUtils.toFlatIndex(this.row, this.column, this.view.rows));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppSingleton.getInstance().onEvent(GameGridView.activityContext, "mc", d);
    }
}
