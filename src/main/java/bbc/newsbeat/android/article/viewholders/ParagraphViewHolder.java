/*
 * Renders one article paragraph as HTML in a TextView with clickable links. The constructor binds
 * the view and then calls updateContent. updateContent sets the displayed text with bold links, a
 * spoken description with link indicators, and a typeface from the overridable getTypeface.
 */
package bbc.newsbeat.android.article.viewholders;

import android.graphics.Typeface;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import bbc.newsbeat.android.R;
import bbc.newsbeat.helpers.TextFormatter;
import bbc.newsbeat.models.article.Paragraph;
import bbc.newsbeat.uihelpers.TypefaceProvider;
import bbc.newsbeat.uihelpers.TypefaceProvider.Style;
import bbc.newsbeat.uihelpers.UrlStyler;

import butterknife.ButterKnife;
import butterknife.InjectView;

/**
 * View holder to create a paragraph view for an article item.
 * Its contents will be updated with the provided text content.
 */
public class ParagraphViewHolder extends ViewHolder {

  protected final TypefaceProvider typefaceProvider;

  @InjectView(R.id.article_paragraph_text) TextView text;

  public ParagraphViewHolder(Paragraph paragraph, LayoutInflater inflater, TypefaceProvider typefaceProvider) {
    this(paragraph, inflater.inflate(R.layout.template_article_paragraph, null), typefaceProvider);
  }

  /**
   * Takes an already-inflated view, so subclasses such as the standfirst holder can use another
   * layout that still has the article_paragraph_text view.
   */
  protected ParagraphViewHolder(Paragraph paragraph, View innerView, TypefaceProvider typefaceProvider) {
    super(innerView);
    ButterKnife.inject(this, getView());
    this.typefaceProvider = typefaceProvider;
    updateContent(paragraph);
  }

  @Override public void updateContent(Object item) {
    enableLinksInTextView();

    String text = ((Paragraph) item).text;
    // The same raw text is formatted twice: once with bold links for display, and once with link
    // indicators for the content description.
    String boldLinksText = new TextFormatter().boldLinks(text);
    this.text.setText(Html.fromHtml(boldLinksText));
    this.text.setTypeface(getTypeface());

    String extendedLinksText = new TextFormatter().addLinkIndicators(text);
    this.text.setContentDescription(Html.fromHtml(extendedLinksText));

    new UrlStyler().styleUrls(this.text);
  }

  protected Typeface getTypeface() {
    return typefaceProvider.getRoboto(Style.LIGHT);
  }

  private void enableLinksInTextView() {
    text.setMovementMethod(LinkMovementMethod.getInstance());
  }
}
