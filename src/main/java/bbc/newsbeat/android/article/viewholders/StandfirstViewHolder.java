/*
 * Paragraph holder for the standfirst. It keeps ParagraphViewHolder's text handling but uses the
 * standfirst layout and the normal rather than light Roboto style.
 */
package bbc.newsbeat.android.article.viewholders;

import android.graphics.Typeface;
import android.view.LayoutInflater;

import bbc.newsbeat.android.R;
import bbc.newsbeat.models.article.Paragraph;
import bbc.newsbeat.uihelpers.TypefaceProvider;
import bbc.newsbeat.uihelpers.TypefaceProvider.Style;

import butterknife.ButterKnife;

public class StandfirstViewHolder extends ParagraphViewHolder {
  public StandfirstViewHolder(Paragraph paragraph, LayoutInflater inflater, TypefaceProvider typefaceProvider) {
    super(paragraph, inflater.inflate(R.layout.template_article_standfirst, null), typefaceProvider);
    ButterKnife.inject(this, getView());
    updateContent(paragraph);
  }

  /**
   * Called from updateContent, including the run inside the parent constructor, so the standfirst
   * text gets this style from the start.
   */
  @Override protected Typeface getTypeface() {
    return typefaceProvider.getRoboto(Style.NORMAL);
  }

}
