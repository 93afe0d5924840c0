/*
 * Binds the four TextViews of a PullQuoteViewHolder by resource id and clears them in reset. Every
 * lookup is required, so a layout missing any of the four ids fails during binding. The string
 * passed to each lookup names the field in that failure's message.
 */
package bbc.newsbeat.android.article.viewholders;

import android.view.View;
import android.widget.TextView;

import bbc.newsbeat.android.R;

import butterknife.ButterKnife;

public class PullQuoteViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final bbc.newsbeat.android.article.viewholders.PullQuoteViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.article_pullquote_text, "field 'text'");
    target.text = (TextView) view;
    view = finder.findRequiredView(source, R.id.article_pullquote_sourceName, "field 'sourceName'");
    target.sourceName = (TextView) view;
    view = finder.findRequiredView(source, R.id.article_pullquote_sourceTitle, "field 'sourceTitle'");
    target.sourceTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.article_pullquote_quote, "field 'quotationMark'");
    target.quotationMark = (TextView) view;
  }

  public static void reset(bbc.newsbeat.android.article.viewholders.PullQuoteViewHolder target) {
    target.text = null;
    target.sourceName = null;
    target.sourceTitle = null;
    target.quotationMark = null;
  }
}
