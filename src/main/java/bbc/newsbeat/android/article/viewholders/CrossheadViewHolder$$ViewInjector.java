/*
 * Links CrossheadViewHolder's text field to its view in the inflated template, and nulls it on
 * reset.
 */
package bbc.newsbeat.android.article.viewholders;

import android.view.View;
import android.widget.TextView;

import bbc.newsbeat.android.R;

import butterknife.ButterKnife;

public class CrossheadViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final bbc.newsbeat.android.article.viewholders.CrossheadViewHolder target, Object source) {
    View view;
    // findRequiredView fails, naming the field, if source lacks this id.
    view = finder.findRequiredView(source, R.id.article_crosshead_text, "field 'text'");
    target.text = (android.widget.TextView) view;
  }

  public static void reset(bbc.newsbeat.android.article.viewholders.CrossheadViewHolder target) {
    target.text = null;
  }
}
