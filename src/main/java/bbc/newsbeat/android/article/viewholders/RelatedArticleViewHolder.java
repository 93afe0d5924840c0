/*
 * Drives one related-article card. It takes an already-inflated card view, binds the headline and
 * makes the whole card clickable. updateContent records the article and sets its headline. A click
 * logs two events through echo and then opens the article's URI with an ACTION_VIEW intent.
 */
package bbc.newsbeat.android.article.viewholders;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import bbc.newsbeat.android.R;
import bbc.newsbeat.android.echo.EchoWrapper;
import bbc.newsbeat.android.echo.EventAction;
import bbc.newsbeat.android.echo.EventName;
import bbc.newsbeat.android.echo.LoadInteraction;
import bbc.newsbeat.android.echo.ReferringObject;
import bbc.newsbeat.models.RelatedArticle;
import bbc.newsbeat.uihelpers.TypefaceProvider;
import bbc.newsbeat.uihelpers.TypefaceProvider.Style;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.HashMap;

public class RelatedArticleViewHolder extends ViewHolder {

  private final TypefaceProvider typefaceProvider;
  private final EchoWrapper echo;

  @InjectView(R.id.related_card_text) TextView headline;
  /**
   * Set by updateContent, which must run before the card is clicked, since openArticleForCard
   * reads it.
   */
  private RelatedArticle article;

  public RelatedArticleViewHolder(View view, TypefaceProvider typefaceProvider, EchoWrapper echo) {
    super(view);
    this.typefaceProvider = typefaceProvider;
    this.echo = echo;
    // Binds against the passed view directly and does not call updateContent itself, so the caller
    // must do that.
    ButterKnife.inject(this, view);

    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        openArticleForCard(v);
      }
    });
  }

  @Override public void updateContent(Object item) {
    RelatedArticle article = (RelatedArticle) item;
    this.article = article;
    setHeadline(article);
  }

  private void setHeadline(RelatedArticle article) {
    headline.setText(article.getHeadline());
    headline.setTypeface(typefaceProvider.getRoboto(Style.NORMAL));
    headline.setContentDescription("Link: " + article.getHeadline() + ". Tap to load story");
  }

  public void openArticleForCard(View articleView) {
    logOpeningArticle();

    // Navigate to the new article
    Intent intent = new Intent(Intent.ACTION_VIEW);
    // The article URI decides which activity handles the view intent; the context comes from the
    // clicked view.
    intent.setData(Uri.parse(article.getArticleUri()));
    articleView.getContext().startActivity(intent);
  }

  private void logOpeningArticle() {
    // Log interaction with echo
    echo.userActionEvent(EventAction.Click, EventName.RelatedStoryLink, new HashMap<String, String>());
    echo.setLoadingInfo(ReferringObject.ArticleCardLink, LoadInteraction.Tap, null);
  }

}
