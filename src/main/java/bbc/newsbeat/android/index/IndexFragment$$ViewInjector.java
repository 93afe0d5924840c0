/*
 * Binds the views with ids index_list and swipe, found in the source, to the listView and
 * swipeView fields of an IndexFragment. Reset clears both fields. findRequiredView fails if either
 * view is missing.
 */
package bbc.newsbeat.android.index;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import bbc.newsbeat.android.R;

import butterknife.ButterKnife;

public class IndexFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, IndexFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.index_list, "field 'listView'");
    target.listView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.swipe, "field 'swipeView'");
    target.swipeView = (SwipeRefreshLayout) view;
  }

  public static void reset(IndexFragment target) {
    target.listView = null;
    target.swipeView = null;
  }
}
