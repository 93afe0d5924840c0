/*
 * Binds RelatedArticleViewHolder's headline field to the required related_card_text view in the
 * given source, and nulls it in reset.
 */
package bbc.newsbeat.android.article.viewholders;

import android.view.View;
import android.widget.TextView;

import bbc.newsbeat.android.R;

import butterknife.ButterKnife;

public class RelatedArticleViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final bbc.newsbeat.android.article.viewholders.RelatedArticleViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.related_card_text, "field 'headline'");
    target.headline = (TextView) view;
  }

  public static void reset(bbc.newsbeat.android.article.viewholders.RelatedArticleViewHolder target) {
    target.headline = null;
  }
}
