/*
 * Binds FactBoxViewHolder's container, title and caption fields to the inflated views, and nulls
 * them on reset.
 */
package bbc.newsbeat.android.article.viewholders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import bbc.newsbeat.android.R;

import butterknife.ButterKnife;

public class FactBoxViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final bbc.newsbeat.android.article.viewholders.FactBoxViewHolder target, Object source) {
    View view;
    // The container is looked up first; title and caption are views inside it that the holder
    // later detaches and adds back.
    view = finder.findRequiredView(source, R.id.article_factbox_layout, "field 'layout'");
    target.layout = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.article_factbox_title, "field 'title'");
    target.title = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.article_factbox_caption, "field 'caption'");
    target.caption = (android.widget.TextView) view;
  }

  /**
   * All three references are dropped.
   */
  public static void reset(bbc.newsbeat.android.article.viewholders.FactBoxViewHolder target) {
    target.layout = null;
    target.title = null;
    target.caption = null;
  }
}
