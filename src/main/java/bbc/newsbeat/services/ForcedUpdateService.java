/*
 * Retrofit interface that fetches ForcedUpdateInfo for a component; encode = false inserts the
 * name into the path without URL-encoding.
 */
package bbc.newsbeat.services;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Path;

public interface ForcedUpdateService {
	@GET("/component/{componentName}")
	void getListing(@Path(value = "componentName", encode = false) String componentName, Callback<ForcedUpdateInfo> callback);
}
