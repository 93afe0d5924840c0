/*
 * Binds ArticleMetadataViewHolder's topic text, its surrounding topic layout and the timestamp
 * text to the inflated views, and can null them again.
 */
package bbc.newsbeat.android.article.viewholders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import bbc.newsbeat.android.R;

import butterknife.ButterKnife;

public class ArticleMetadataViewHolder$$ViewInjector {
  /**
   * findRequiredView fails, naming the quoted field, if source lacks that id. Each result is cast
   * to the field's widget type.
   */
  public static void inject(ButterKnife.Finder finder, final bbc.newsbeat.android.article.viewholders.ArticleMetadataViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.article_topic_text, "field 'topicText'");
    target.topicText = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.article_topic_with_divider, "field 'topicLayout'");
    target.topicLayout = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.article_timestamp_text, "field 'timestampText'");
    target.timestampText = (android.widget.TextView) view;
  }

  /**
   * Drops the references to all three views.
   */
  public static void reset(bbc.newsbeat.android.article.viewholders.ArticleMetadataViewHolder target) {
    target.topicText = null;
    target.topicLayout = null;
    target.timestampText = null;
  }
}
