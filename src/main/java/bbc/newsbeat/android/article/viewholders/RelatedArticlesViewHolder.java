/*
 * Builds the related-articles block: a titled LinearLayout into which updateContent inflates a
 * divider and a card for each article, with a RelatedArticleViewHolder per card. The list is
 * cleared first, so calling updateContent again replaces the rows instead of appending to them.
 */
package bbc.newsbeat.android.article.viewholders;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import bbc.newsbeat.android.R;
import bbc.newsbeat.android.echo.EchoWrapper;
import bbc.newsbeat.models.RelatedArticle;
import bbc.newsbeat.uihelpers.TypefaceProvider;
import bbc.newsbeat.uihelpers.TypefaceProvider.Style;

import butterknife.ButterKnife;
import butterknife.InjectView;

public class RelatedArticlesViewHolder extends ViewHolder {

  private final TypefaceProvider typefaceProvider;
  private final EchoWrapper echo;

  @InjectView(R.id.related_articles_list) LinearLayout articleList;
  @InjectView(R.id.related_articles_title) TextView title;

  public RelatedArticlesViewHolder(RelatedArticles relatedArticles, LayoutInflater inflater, TypefaceProvider typefaceProvider, EchoWrapper echo) {
    super(inflater.inflate(R.layout.template_article_related_articles, null));
    this.typefaceProvider = typefaceProvider;
    this.echo = echo;
    ButterKnife.inject(this, getView());
    updateContent(relatedArticles);
  }

  @Override public void updateContent(Object object) {
    title.setTypeface(typefaceProvider.getEffra(Style.MEDIUM));

    RelatedArticles articles = (RelatedArticles) object;

    articleList.removeAllViews();
    // Each card is preceded by a divider. For 3 articles this adds 6 rows, plus a closing divider
    // unless shouldHideLastDivider is set, giving 7. A null articles array throws here.
    for (RelatedArticle article : articles.getArticles()) {
      addDivider();
      addArticle(article);
    }

    if (!articles.shouldHideLastDivider()) {
      addDivider();
    }

  }

  private void addArticle(RelatedArticle relatedArticle) {
    // Inflated with the list as parent but not attached, so its layout params fit the
    // LinearLayout; addView attaches it once the holder has filled it.
    View articleView = LayoutInflater.from(articleList.getContext()).inflate(R.layout.template_related_article, articleList, false);
    RelatedArticleViewHolder itemViewHolder = new RelatedArticleViewHolder(articleView, typefaceProvider, echo);

    itemViewHolder.updateContent(relatedArticle);
    articleList.addView(articleView);
  }

  private void addDivider() {
    View dividerView = LayoutInflater.from(articleList.getContext()).inflate(R.layout.template_related_article_divider, articleList, false);
    articleList.addView(dividerView);
  }
}
