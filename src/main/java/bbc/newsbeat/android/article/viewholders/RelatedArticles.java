/*
 * Article item that holds the related articles to list and a flag for hiding the trailing divider.
 * The flag has a setter; the articles array has only a getter.
 */
package bbc.newsbeat.android.article.viewholders;

import bbc.newsbeat.models.RelatedArticle;
import bbc.newsbeat.models.article.ArticleItem;

public class RelatedArticles implements ArticleItem {

  /**
   * Filled by Gson from the item's JSON.
   */
  private RelatedArticle[] articles;
  private boolean shouldHideLastDivider;

  public RelatedArticle[] getArticles() {
    return articles;
  }

  public boolean shouldHideLastDivider() {
    return shouldHideLastDivider;
  }

  public void setShouldHideLastDivider(boolean shouldHideLastDivider) {
    this.shouldHideLastDivider = shouldHideLastDivider;
  }

}
