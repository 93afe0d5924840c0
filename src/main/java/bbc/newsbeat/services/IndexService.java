package bbc.newsbeat.services;

import bbc.newsbeat.models.Feed;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Path;

/**
 * The path is not encoded, so a component name that carries a query is sent as given.
 */
public interface IndexService {
	/**
	 * With encoding off, "a?b=c" is sent as /component/a?b=c rather than with the ? escaped.
	 */
	@GET("/component/{componentName}")
	void getListing(@Path(value = "componentName", encode = false) String componentName, Callback<Feed> callback);
}
