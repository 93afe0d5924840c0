/*
 * Wires the five views of a card layout into a CardViewHolder's fields by resource id, and clears
 * them again. inject finds each required view in the source through the finder, which fails with
 * the quoted field name if the id is missing, then casts it to the field's widget type. reset
 * nulls the same fields so the holder stops referencing those views.
 */
package bbc.newsbeat.android.index.holders;

import android.view.View;

import bbc.newsbeat.android.R;

import butterknife.ButterKnife;

// Generated code from Butter Knife. Do not modify!
public class CardViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final bbc.newsbeat.android.index.holders.CardViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.card_main_text, "field 'headline'");
    target.headline = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.card_number_text, "field 'cardNumberBox'");
    target.cardNumberBox = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.card_main_image, "field 'image'");
    target.image = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.card_topic_text, "field 'topic'");
    target.topic = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.card_timestamp_text, "field 'timestamp'");
    target.timestamp = (android.widget.TextView) view;
  }

  public static void reset(bbc.newsbeat.android.index.holders.CardViewHolder target) {
    target.headline = null;
    target.cardNumberBox = null;
    target.image = null;
    target.topic = null;
    target.timestamp = null;
  }
}
