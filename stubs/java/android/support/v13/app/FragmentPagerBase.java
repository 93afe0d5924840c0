/*
 * Part of the stand-ins for support-v13's fragment pager adapters, which no registry here serves:
 * what both adapters share, one transaction per pager update and the primary page's menu.
 */
package android.support.v13.app;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

abstract class FragmentPagerBase extends PagerAdapter {
    final FragmentManager fragmentManager;
    FragmentTransaction transaction;
    private Fragment primaryItem;

    FragmentPagerBase(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public abstract Fragment getItem(int position);

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != primaryItem) {
            if (primaryItem != null) {
                primaryItem.setMenuVisibility(false);
                primaryItem.setUserVisibleHint(false);
            }
            // The support library's adapters skip this step when the object is null, which happens
            // when no page is current. Here a null object throws.
            fragment.setMenuVisibility(true);
            fragment.setUserVisibleHint(true);
            primaryItem = fragment;
        }
    }

    boolean isPrimaryItem(Fragment fragment) {
        return fragment == primaryItem;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (transaction != null) {
            transaction.commitAllowingStateLoss();
            transaction = null;
            fragmentManager.executePendingTransactions();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    void startTransaction() {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
    }
}
