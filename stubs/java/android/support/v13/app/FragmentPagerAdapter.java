/*
 * Stand-in for support-v13's FragmentPagerAdapter, which no registry here serves: a PagerAdapter
 * over android.app.Fragment pages that keeps every page's fragment, detaching pages that leave
 * the pager and attaching them again when they come back. Only what the app calls.
 */
package android.support.v13.app;

import android.app.Fragment;
import android.app.FragmentManager;
import android.view.ViewGroup;

public abstract class FragmentPagerAdapter extends FragmentPagerBase {

    public FragmentPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        startTransaction();
        // The tag is keyed by position, not getItemId() as in the support library.
        String tag = "pager:" + container.getId() + ":" + position;
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            transaction.attach(fragment);
        } else {
            fragment = getItem(position);
            transaction.add(container.getId(), fragment, tag);
        }
        if (!isPrimaryItem(fragment)) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        startTransaction();
        transaction.detach((Fragment) object);
    }
}
