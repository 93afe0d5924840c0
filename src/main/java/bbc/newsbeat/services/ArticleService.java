/*
 * Retrofit interface that fetches an Article by component name plus a "variant" query parameter,
 * delivering the result asynchronously through the Callback.
 */
package bbc.newsbeat.services;

import bbc.newsbeat.models.article.Article;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

public interface ArticleService {
	@GET("/component/{componentName}")
	void getArticle(@Path(value = "componentName") String componentName,
                    @Query(value = "variant") String variant, Callback<Article> callback);
}
