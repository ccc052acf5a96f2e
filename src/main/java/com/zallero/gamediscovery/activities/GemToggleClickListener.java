/*
 * Toggles the app on the current map page in the activity's recent gem list. The item comes from
 * the pager's primary page. If an ItemInfo whose label equals its app_id is found, that entry is
 * removed and an UNGEM action is sent. Otherwise a new ItemInfo is put at the front and a GEM
 * action is sent. Each path also switches the gem button background. A first gem can open a
 * one-time dialog while hasFriendsData is set.
 */
package com.zallero.gamediscovery.activities;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.zallero.base.R;
import com.zallero.user.ExpAction;
import com.zallero.gamediscovery.ItemInfo;
import com.zallero.net.NetworkVariables;
import com.zallero.utils.AppSingleton;

import java.util.Iterator;

class GemToggleClickListener implements View.OnClickListener {
    GemToggleClickListener(MainActivity main_activity) {
        this.activity = main_activity;
    }
    final MainActivity activity;

    @Override
    public void onClick(View v) {
        // A null pair or missing mapContent leaves currentAppItem null. Both branches below then
        // skip, and the click does nothing.
        int[] colRowPair = activity.viewPager.getColRowPairOfPrimaryPage();
        NetworkVariables.AppItem currentAppItem;
        if (colRowPair != null && activity.mapContent != null) {
            // getItem takes the row first, then the column, so the pair is swapped.
            currentAppItem = activity.mapContent.getItem(colRowPair[1], colRowPair[0]);
        } else {
            currentAppItem = null;
        }

        boolean gemIsDeleted = false;

        // If the app item is already in the list, remove it

        if (activity.recentAppList != null && currentAppItem != null) {
            Iterator<ItemInfo> iterator = activity.recentAppList.iterator();

            while (iterator.hasNext()) {
                ItemInfo info_item = iterator.next();
                if (info_item == null || !info_item.getLabel().equals(currentAppItem.app_id))
                    continue;

                activity.recentAppList.remove(info_item);
                activity.gemPlusButton.setBackgroundResource(R.drawable.ic_gem_plus_actionbar_pressed);

                AppSingleton.getInstance().getDataRetriever().applyAction(ExpAction.UNGEM, currentAppItem.app_id);

                gemIsDeleted = true;
                // Breaking right after list.remove stops the iterator from advancing over a
                // changed list, which would throw ConcurrentModificationException. Only the first
                // match is removed.
                break;
            }

        }

        // Otherwise add the app item at the top of the list.
        if (!gemIsDeleted && currentAppItem != null) {
            activity.gemPlusButton.setBackgroundResource(R.drawable.ic_gem_plus_actionbar);
            AppSingleton.getInstance().getDataRetriever().applyAction(ExpAction.GEM, currentAppItem.app_id);
            // Index 0 keeps the newest gem at the head of the list.
            activity.recentAppList.add(0,
                    new ItemInfo(currentAppItem.app_name,
                            currentAppItem.app_id, currentAppItem.rating,
                            currentAppItem.rating_count, currentAppItem.category,
                            currentAppItem.price));

            // A size of 1 right after the add means the list went from empty to this single gem.
            if (activity.hasFriendsData && activity.recentAppList.size() == 1) {
                try {
                    // Show the gem dialog for the first gem.
                    ViewGroup mainRoot = (ViewGroup) activity.getWindow().getDecorView().
                            findViewById(android.R.id.content);
                    Dialog dialog = new Dialog(activity.activityContext);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.gem_plus_dialog);
                    // The dialog takes 80% of the content view in each direction, so a 1080 by
                    // 1920 view gives 864 by 1536.
                    dialog.getWindow().setLayout(8 * mainRoot.getWidth() / 10,
                            8 * mainRoot.getHeight() / 10);
                    dialog.getWindow().findViewById(R.id.id_gem_plus_btn).setOnClickListener(new DismissClickListener(this, dialog));
                    dialog.setCancelable(true);
                    dialog.show();
                } catch (Exception ex) {

                }
                // The flag is cleared even if building or showing the dialog threw, so the dialog
                // is tried at most once until hasFriendsData is set again.
                activity.hasFriendsData = false;
            }

        }
    }
}
