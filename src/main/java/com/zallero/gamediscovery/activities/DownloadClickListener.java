/*
 * Click handler for the download button. It finds the app item shown on the view pager's primary
 * page and records a DOWNLOAD action for that app. It then opens a store page by one of two
 * routes.
 */
package com.zallero.gamediscovery.activities;

import android.view.View;

import com.zallero.net.NetworkVariables;
import com.zallero.user.ExpAction;
import com.zallero.utils.AppInfoTextUtils;
import com.zallero.utils.AppSingleton;

class DownloadClickListener implements View.OnClickListener {
    final MainActivity activity;
    
    DownloadClickListener(MainActivity a) {
        activity=a;
    }
    
	@Override
	public void onClick(View v) {
		// Each lookup returns quietly when its source is missing, so a click before the pager,
		// page or map content exist does nothing.
		if (activity.viewPager==null) return;
		int[] pair=activity.viewPager.getColRowPairOfPrimaryPage();
		if (pair==null) return;
		if (activity.mapContent==null) return;
		NetworkVariables.AppItem item=activity.mapContent.getItem(pair[1], pair[0]);
		if (item==null) return;
		AppSingleton.getInstance().getDataRetriever().applyAction(ExpAction.DOWNLOAD, item.app_id);
        // The flag chooses openStorePage or openChannelStorePage, which also takes the app name
        // and download URL. Both get the same flat index and the "pd" tag.
        if (activity.isDgaOrDedApp) {
            activity.openStorePage(item.app_id, AppInfoTextUtils.toFlatIndex(pair[1], pair[0], activity.getMaxRow()), "pd");
        } else {
            activity.openChannelStorePage(item.app_id, item.app_name, AppInfoTextUtils.toFlatIndex(pair[1], pair[0], activity.getMaxRow()), item.download_url, "pd");
        }
	}	
}
