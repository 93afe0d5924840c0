/*
 * Connects BylineViewHolder's name and role fields to their views in the inflated layout, and
 * resets them to null.
 */
package bbc.newsbeat.android.article.viewholders;

import android.view.View;
import android.widget.TextView;

import bbc.newsbeat.android.R;

import butterknife.ButterKnife;

public class BylineViewHolder$$ViewInjector {
  /**
   * A missing id makes findRequiredView fail with the quoted field name in its message.
   */
  public static void inject(ButterKnife.Finder finder, final bbc.newsbeat.android.article.viewholders.BylineViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.article_byline_name_text, "field 'nameText'");
    target.nameText = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.article_byline_role_text, "field 'roleText'");
    target.roleText = (android.widget.TextView) view;
  }

  /**
   * Nulls both text view references.
   */
  public static void reset(bbc.newsbeat.android.article.viewholders.BylineViewHolder target) {
    target.nameText = null;
    target.roleText = null;
  }
}
