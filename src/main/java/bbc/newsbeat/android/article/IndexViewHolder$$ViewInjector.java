/*
 * Binds the index layout, parent layout and title views of an IndexViewHolder by looking each id
 * up in the source through the finder and casting it to its widget type; reset clears them.
 */
package bbc.newsbeat.android.article;

import android.view.View;

import bbc.newsbeat.android.R;

import butterknife.ButterKnife;

/**
 * Field and method binding for Butter Knife's compiler plugin. Do not attempt to edit.
 */
public class IndexViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final bbc.newsbeat.android.article.IndexViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.index_layout, "field 'indexLayout'");
    target.indexLayout = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.index_parent_layout, "field 'indexParentLayout'");
    target.indexParentLayout = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.index_title, "field 'indexTitle'");
    target.indexTitle = (android.widget.TextView) view;
  }

  /**
   * Nulling the fields drops the holder's references to the bound views.
   */
  public static void reset(bbc.newsbeat.android.article.IndexViewHolder target) {
    target.indexLayout = null;
    target.indexParentLayout = null;
    target.indexTitle = null;
  }
}
