/*
 * Retrofit interface that loads the ApplicationConfig from the service root path, delivering it
 * through the Callback.
 */
package bbc.newsbeat.services;

import bbc.newsbeat.config.ApplicationConfig;

import retrofit.Callback;
import retrofit.http.GET;

public interface ConfigService {
	@GET("/")
	void getListing(Callback<ApplicationConfig> callback);
}
