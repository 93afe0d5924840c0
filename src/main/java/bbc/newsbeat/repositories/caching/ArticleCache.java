/*
 * Caches articles through the injected store, each in a file named by the "article-" prefix
 * followed by its id.
 */
package bbc.newsbeat.repositories.caching;

import bbc.newsbeat.models.article.Article;
import bbc.newsbeat.qualifiers.ForActivity;

import javax.inject.Inject;

public class ArticleCache extends Cache<Article> {

    @Inject
    public ArticleCache(@ForActivity DataStore store) {
        super(store);
    }

    @Override
    protected String getFilePrefix() {
        return "article-";
    }

}
