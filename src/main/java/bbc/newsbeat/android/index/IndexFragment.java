/*
 * Shows one index as a two-column staggered grid with pull-to-refresh. A fragment is built by
 * newIndexFragment, which stores its IndexConfig in the arguments. onCreate then fills the @Inject
 * fields from the host activity's object graph. onCreateView binds the views and starts the
 * adapter with that config, and onViewCreated installs the refresh listener. A swipe asks
 * indexRefresher to refresh every index; when that finishes, the spinner stops, and on a
 * MainActivity host the logo animation stops too.
 */
package bbc.newsbeat.android.index;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import bbc.newsbeat.android.InjectableActivity;
import bbc.newsbeat.android.MainActivity;
import bbc.newsbeat.android.R;
import bbc.newsbeat.config.IndexConfig;
import bbc.newsbeat.services.IndexRefresher;
import bbc.newsbeat.services.IndexesRefreshedListener;
import bbc.newsbeat.services.ScrollStateService;

import butterknife.ButterKnife;
import butterknife.InjectView;

import javax.inject.Inject;

public class IndexFragment extends Fragment {
    public static final int LOGO_ANIMATION_MINIMUM_DURATION = 1000;

    @InjectView(R.id.index_list) RecyclerView listView;
    @InjectView(R.id.swipe) SwipeRefreshLayout swipeView;

    @Inject IndexAdapter adapter;
    @Inject ScrollStateService scrollStateService;
    @Inject IndexRefresher indexRefresher;

    public static IndexFragment newIndexFragment(IndexConfig config) {
        IndexFragment fragment = new IndexFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("config", config);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Needs the arguments set by newIndexFragment; a fragment created any other way has no
     * "config" entry here.
     */
    private IndexConfig getConfig() {
        return (IndexConfig) getArguments().getSerializable("config");
    }

    public String getName() {
        return getConfig().getName();
    }

    @Override
    public void onCreate(Bundle savedState) {
        // The host must be an InjectableActivity. Injecting here means adapter, scrollStateService
        // and indexRefresher are set before onCreateView uses them.
        super.onCreate(savedState);
        ((InjectableActivity) getActivity()).getObjectGraph().inject(this);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_index, container, false);
        // Must run before listView is touched, since it assigns listView and swipeView from
        // rootView.
        ButterKnife.inject(this, rootView);
        listView.setHasFixedSize(true);
        // Two columns, filled in vertical scrolling order.
        RecyclerView.LayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        listView.setLayoutManager(layoutManager);
        // The adapter gets this fragment's config before it is attached to the list.
        adapter.startWithConfig(getConfig());
        listView.setAdapter(adapter);
        listView.setOnScrollListener(scrollStateService.getOnScrollListener());

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeView.setRefreshing(true);
                // An exact class comparison, so a subclass of MainActivity gets no logo animation.
                if (getActivity().getClass() == MainActivity.class) {
                    ((MainActivity) getActivity()).startLogoAnimation();
                }
                indexRefresher.refreshAllIndexes(new IndexesRefreshedListener() {
                    @Override
                    public void indexesRefreshed() {
                        // The callback can arrive after the fragment has left its activity, so
                        // getActivity is checked for null before the cast.
                        if (getActivity() != null && getActivity().getClass() == MainActivity.class) {
                            ((MainActivity) getActivity()).stopLogoAnimation();
                        }
                        swipeView.setRefreshing(false);
                    }
                });
            }
        });
    }

    public String getCounterName() {
        return getConfig().getCounterName();
    }
}
