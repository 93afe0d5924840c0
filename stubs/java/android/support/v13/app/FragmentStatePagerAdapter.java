/*
 * Stand-in for support-v13's FragmentStatePagerAdapter, which no registry here serves: a
 * PagerAdapter over android.app.Fragment pages that removes a page's fragment when it leaves the
 * pager, keeping its saved state, and builds it again with that state when it comes back. Only
 * what the app calls.
 */
package android.support.v13.app;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class FragmentStatePagerAdapter extends FragmentPagerBase {
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<Fragment.SavedState> savedStates = new ArrayList<>();

    public FragmentStatePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = get(fragments, position);
        if (fragment != null) {
            return fragment;
        }
        startTransaction();
        fragment = getItem(position);
        Fragment.SavedState state = get(savedStates, position);
        if (state != null) {
            fragment.setInitialSavedState(state);
        }
        fragment.setMenuVisibility(false);
        fragment.setUserVisibleHint(false);
        set(fragments, position, fragment);
        transaction.add(container.getId(), fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        startTransaction();
        set(savedStates, position, fragment.isAdded() ? fragmentManager.saveFragmentInstanceState(fragment) : null);
        set(fragments, position, null);
        transaction.remove(fragment);
    }

    @Override
    public Parcelable saveState() {
        // This always returns a bundle holding only the saved states. The support library's
        // adapter returns null when there is nothing to save, and it also puts each live page
        // fragment into the bundle.
        Bundle state = new Bundle();
        state.putParcelableArray("states", savedStates.toArray(new Fragment.SavedState[0]));
        return state;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        if (state != null) {
            Bundle bundle = (Bundle) state;
            bundle.setClassLoader(loader);
            savedStates.clear();
            // The support library's adapter reads fragments back from the bundle at this point.
            // Here the fragments are only cleared.
            fragments.clear();
            Parcelable[] states = bundle.getParcelableArray("states");
            for (int i = 0; states != null && i < states.length; i++) {
                savedStates.add((Fragment.SavedState) states[i]);
            }
        }
    }

    private static <T> T get(List<T> list, int position) {
        return position < list.size() ? list.get(position) : null;
    }

    private static <T> void set(List<T> list, int position, T value) {
        while (list.size() <= position) {
            list.add(null);
        }
        list.set(position, value);
    }
}
