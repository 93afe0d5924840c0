/*
 * Callback for one article request: onSuccess receives the article and onError receives a message.
 */
package bbc.newsbeat.repositories;

import bbc.newsbeat.models.article.Article;

public interface ArticleFetchedListener {
    void onSuccess(Article article);
    void onError(String errorMessage);
}
