/*
 * Binds the related-articles list container and its title TextView of a RelatedArticlesViewHolder,
 * both required by id, and nulls both in reset. The holder adds its card and divider rows into the
 * bound list container.
 */
package bbc.newsbeat.android.article.viewholders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import bbc.newsbeat.android.R;

import butterknife.ButterKnife;

public class RelatedArticlesViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final bbc.newsbeat.android.article.viewholders.RelatedArticlesViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.related_articles_list, "field 'articleList'");
    target.articleList = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.related_articles_title, "field 'title'");
    target.title = (TextView) view;
  }

  public static void reset(bbc.newsbeat.android.article.viewholders.RelatedArticlesViewHolder target) {
    target.articleList = null;
    target.title = null;
  }
}
