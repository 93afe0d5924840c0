/*
 * Creates an ArticleViewHolderMapping for a given article and passes in the view holder factory
 * and config it was injected with, so callers only supply the article; each call builds a new
 * mapping.
 */
package bbc.newsbeat.android.article;

import bbc.newsbeat.android.article.viewholders.ViewHolderFactory;
import bbc.newsbeat.config.ApplicationConfig;
import bbc.newsbeat.models.article.Article;

import javax.inject.Inject;

public class ArticleMappingFactory {

    private ViewHolderFactory viewHolderFactory;
    private ApplicationConfig config;

    @Inject
    public ArticleMappingFactory(ViewHolderFactory viewHolderFactory, ApplicationConfig config) {
        this.viewHolderFactory = viewHolderFactory;
        this.config = config;
    }

    public ArticleViewHolderMapping getMapping(Article article) {
        return new ArticleViewHolderMapping(article, viewHolderFactory, config);
    }
}
