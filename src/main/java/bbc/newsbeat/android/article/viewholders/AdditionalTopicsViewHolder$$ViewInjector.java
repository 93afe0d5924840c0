/*
 * Binds the related-topics section of the AdditionalTopicsViewHolder to the views in its inflated
 * layout, and clears those bindings again. ButterKnife.inject, called from the holder's
 * constructor, reaches inject here.
 */
package bbc.newsbeat.android.article.viewholders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import bbc.newsbeat.android.R;

import butterknife.ButterKnife;

public class AdditionalTopicsViewHolder$$ViewInjector {
  /**
   * Each findRequiredView call fails with the quoted field name when the id is absent from source.
   * The divider is stored as a plain View, while the other two are cast to their widget types.
   */
  public static void inject(ButterKnife.Finder finder, final bbc.newsbeat.android.article.viewholders.AdditionalTopicsViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.related_topic_section_divider, "field 'related_topic_section_divider'");
    target.related_topic_section_divider = view;
    view = finder.findRequiredView(source, R.id.article_related_topics, "field 'relatedTopicsLinearLayout'");
    target.relatedTopicsLinearLayout = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.article_related_topics_header, "field 'articleRelatedTopicsHeader'");
    target.articleRelatedTopicsHeader = (android.widget.TextView) view;
  }

  /**
   * Nulls all three view fields so the holder stops referencing the views.
   */
  public static void reset(bbc.newsbeat.android.article.viewholders.AdditionalTopicsViewHolder target) {
    target.related_topic_section_divider = null;
    target.relatedTopicsLinearLayout = null;
    target.articleRelatedTopicsHeader = null;
  }
}
