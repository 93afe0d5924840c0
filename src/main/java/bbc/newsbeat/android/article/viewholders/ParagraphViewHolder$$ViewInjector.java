/*
 * Binds ParagraphViewHolder's single text field to the required article_paragraph_text view found
 * in the source, and sets it back to null in reset.
 */
package bbc.newsbeat.android.article.viewholders;

import android.view.View;
import android.widget.TextView;

import bbc.newsbeat.android.R;

import butterknife.ButterKnife;

public class ParagraphViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final bbc.newsbeat.android.article.viewholders.ParagraphViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.article_paragraph_text, "field 'text'");
    target.text = (TextView) view;
  }

  public static void reset(bbc.newsbeat.android.article.viewholders.ParagraphViewHolder target) {
    target.text = null;
  }
}
