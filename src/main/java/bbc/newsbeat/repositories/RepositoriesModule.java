/*
 * Builds the two Retrofit REST services on the config's base URL, and Dagger calls these methods
 * whenever a service is injected. complete=false lets the module depend on ApplicationConfig and
 * the deserializers bound in other modules. library=true keeps bindings that nothing uses from
 * counting as errors.
 */
package bbc.newsbeat.repositories;

import bbc.newsbeat.config.ApplicationConfig;
import bbc.newsbeat.models.article.ArticleItem;
import bbc.newsbeat.models.article.ImageItem;
import bbc.newsbeat.services.ArticleItemDeserializer;
import bbc.newsbeat.services.ArticleService;
import bbc.newsbeat.services.ImageItemDeserializer;
import bbc.newsbeat.services.IndexService;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Provides;

import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;

/**
 * Provides the content services that the repositories fetch through, on the config's base URL.
 */
@dagger.Module(
        complete = false,
        library = true
)
public class RepositoriesModule {

    /**
     * Not scoped, so every injection builds a new RestAdapter and service; responses go through
     * Retrofit's default converter.
     */
    @Provides
    IndexService provideIndexService(ApplicationConfig config) {
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(config.getBaseUrl())
                .build();
        return restAdapter.create(IndexService.class);
    }

    @Provides
    ArticleService provideArticleService(ApplicationConfig config,
                                         ArticleItemDeserializer articleItemDeserializer,
                                         ImageItemDeserializer imageItemDeserializer) {
        // Article items are polymorphic, so they are read through their deserializers.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(ArticleItem.class, articleItemDeserializer)
                .registerTypeAdapter(ImageItem.class, imageItemDeserializer)
                .create();
        // Same endpoint as the index service, but bodies are parsed by the Gson above, so
        // ArticleItem and ImageItem values come from the injected deserializers.
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(config.getBaseUrl())
                .setConverter(new GsonConverter(gson))
                .build();
        return restAdapter.create(ArticleService.class);
    }
}
