/*
 * Shows a pull quote made of the quote text, a separate quotation-mark view, and an optional
 * source name and title. The constructor inflates the pull-quote layout, binds the views and calls
 * updateContent. updateContent sets the text and fonts and shows or hides the two source views
 * depending on whether the quote supplies them.
 */
package bbc.newsbeat.android.article.viewholders;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import bbc.newsbeat.android.R;
import bbc.newsbeat.models.article.Quote;
import bbc.newsbeat.uihelpers.TypefaceProvider;
import bbc.newsbeat.uihelpers.TypefaceProvider.Style;

import butterknife.ButterKnife;
import butterknife.InjectView;

public class PullQuoteViewHolder extends ViewHolder {

  private final TypefaceProvider typefaceProvider;
  @InjectView(R.id.article_pullquote_text) TextView text;
  @InjectView(R.id.article_pullquote_sourceName) TextView sourceName;
  @InjectView(R.id.article_pullquote_sourceTitle) TextView sourceTitle;
  @InjectView(R.id.article_pullquote_quote) TextView quotationMark;

  public PullQuoteViewHolder(Quote quote, LayoutInflater inflater, TypefaceProvider typefaceProvider) {
    super(inflater.inflate(R.layout.template_article_pullquote, null));
    ButterKnife.inject(this, getView());
    this.typefaceProvider = typefaceProvider;
    updateContent(quote);
  }

  @Override public void updateContent(Object item) {
    // The cast is unchecked, so any item other than a Quote throws ClassCastException.
    Quote pullQuote = (Quote) item;

    quotationMark.setTypeface(typefaceProvider.getNewsbeat());

    text.setText(pullQuote.getText());
    text.setTypeface(typefaceProvider.getEffra(Style.MEDIUM));

    // Null or empty source name hides its view; a non-empty one shows it again.
    if (pullQuote.getSourceName() == null || pullQuote.getSourceName().equals("")) {
      sourceName.setVisibility(View.GONE);
    } else {
      sourceName.setVisibility(View.VISIBLE);
      sourceName.setText(pullQuote.getSourceName());
      sourceName.setContentDescription("Source: " + pullQuote.getSourceName());
    }

    // Same rule as the source name: hidden when null or empty, otherwise shown and filled. Only
    // the title gets the light Effra typeface; the name keeps the layout's font.
    if (pullQuote.getSourceTitle() == null || pullQuote.getSourceTitle().equals("")) {
      sourceTitle.setVisibility(View.GONE);
    } else {
      sourceTitle.setVisibility(View.VISIBLE);
      sourceTitle.setText(pullQuote.getSourceTitle());
      sourceTitle.setContentDescription("Title: " + pullQuote.getSourceTitle());
      sourceTitle.setTypeface(typefaceProvider.getEffra(Style.LIGHT));
    }
  }

}
