/*
 * Fetches one article through ArticleService and reports the outcome to an ArticleFetchedListener,
 * mapping the Retrofit callback onto that listener's two methods. The source path is read from the
 * config once, in the constructor, and sent with every request.
 */
package bbc.newsbeat.repositories;

import bbc.newsbeat.config.ApplicationConfig;
import bbc.newsbeat.models.article.Article;
import bbc.newsbeat.services.ArticleService;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ArticleRepository {

    private final ArticleService articleService;
    private final String articleComponent;
    private final Logger logger = LoggerFactory.getLogger(ArticleRepository.class);

    @Inject
    public ArticleRepository(ArticleService articleService, ApplicationConfig config) {
        this.articleService = articleService;
        articleComponent = config.getArticleConfig().getSourcePath();
    }

    public void getArticle(final String id, final ArticleFetchedListener onCompleteListener) {
        articleService.getArticle(articleComponent, id,  new Callback<Article>() {
            public void success(Article article, Response response) {
                onCompleteListener.onSuccess(article);
            }

            public void failure(RetrofitError error) {
                logger.error("Could not load article with id " + id + ": " + error.getMessage());
                // The listener gets a fixed message; the error detail and the article id go only
                // to the log.
                onCompleteListener.onError("Could not load article data, please try again.");
            }
        });
    }
}
