/*
 * Stand-in for android.support.v13.app.FragmentStatePagerAdapter (support-v13, which no registry
 * serves): a ViewPager adapter whose pages are framework android.app.Fragment objects. Each page
 * the pager asks for gets the fragment of getItem added to the pager; a page the pager lets go has
 * its fragment removed; the primary page's fragment is the visible one; the changes are committed
 * when the pager finishes an update. Only the members the app uses are here.
 */
package android.support.v13.app;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

@SuppressWarnings("deprecation")
public abstract class FragmentStatePagerAdapter extends PagerAdapter {
    private final FragmentManager fragmentManager;
    private FragmentTransaction changes;
    private Fragment shown;

    public FragmentStatePagerAdapter(FragmentManager fm) {
        fragmentManager = fm;
    }

    public abstract Fragment getItem(int position);

    private FragmentTransaction changes() {
        if (changes == null) {
            changes = fragmentManager.beginTransaction();
        }
        return changes;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment page = getItem(position);
        page.setMenuVisibility(false);
        page.setUserVisibleHint(false);
        changes().add(container.getId(), page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (object == shown) {
            shown = null;
        }
        changes().remove((Fragment) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        if (object == shown) {
            return;
        }
        if (shown != null) {
            shown.setMenuVisibility(false);
            shown.setUserVisibleHint(false);
        }
        shown = (Fragment) object;
        if (shown != null) {
            shown.setMenuVisibility(true);
            shown.setUserVisibleHint(true);
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (changes != null) {
            changes.commitAllowingStateLoss();
            changes = null;
            fragmentManager.executePendingTransactions();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
