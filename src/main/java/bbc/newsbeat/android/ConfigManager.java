package bbc.newsbeat.android;

import android.content.Context;

import bbc.newsbeat.config.ApplicationConfig;
import bbc.newsbeat.config.RemoteConfig;
import bbc.newsbeat.qualifiers.ForActivity;
import bbc.newsbeat.repositories.caching.ConfigCache;
import bbc.newsbeat.services.ConfigService;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Maintains the local application config,
 * fetching updates asynchronously and storing them
 * for use in future app sessions.
 */
public class ConfigManager {

    // This is a static variable so we don't store more than
    // one config instance in the application
    // session.
    private static ApplicationConfig configInUse = null;
    private final Logger logger = LoggerFactory.getLogger(ConfigManager.class);
    private final ConfigService configService;
    private final ConfigCache configCache;
    private final Context context;

    @Inject
    public ConfigManager(ConfigService configService,
                         ConfigCache configCache,
                         @ForActivity Context context) {
        this.configService = configService;
        this.configCache = configCache;
        this.context = context;
    }

    public static RemoteConfig getRemoteConfig(Context context) {
        Gson gson = new GsonBuilder().create();
        // Read fresh on every call; a missing or unreadable asset is turned into an unchecked
        // failure. The stream is closed on leaving.
        try (InputStream configStream = context.getAssets().open("remote-config.json")) {
            Reader configReader = new InputStreamReader(configStream, "UTF-8");
            // Gson returns null for an empty file, so callers may receive null.
            return gson.fromJson(configReader, RemoteConfig.class);
        } catch (IOException e) {
            throw new IllegalStateException("Failed to read config from remote-config.json", e);
        }
    }

    /**
     * Returns the config to use for this session. First checks
     * to see if we have already pulled the config from storage.
     * If we have, that is returned.
     * If no, then an attempt is made to fetch the config from storage.
     * If and only if this config is null, then the default asset config is used
     *
     * @return The config to use for this session
     */
    public ApplicationConfig getCurrentConfig() {

        // Not synchronized; concurrent first calls may each load a config, the last write winning.
        if (configInUse == null) {
            ApplicationConfig cachedConfig = getCachedConfig();
            // A null cache falls back to the bundled asset, so the result is non-null unless the
            // asset JSON is empty.
            if (cachedConfig == null) {
                cachedConfig = getDefaultConfig(context);
            }

            // Once set, the config is never replaced in this process, even after getAndStoreConfig
            // stores a newer one.
            configInUse = cachedConfig;
        }
        return configInUse;
    }

    /**
     * Returns the config from cache, can return null
     * if no cached version exists.
     *
     * @return The cached config or null if one doesn't exist.
     */
    private ApplicationConfig getCachedConfig() {
        return configCache.getConfig();
    }

    /**
     * Makes the network call for the config and stores
     * it if we get a new one.
     */
    public void getAndStoreConfig() {
        // Kick off an asynchronous call to the configuration endpoint
        // in the remote source.
        // We don't care about this updating in the running application,
        // so no access to the result of the call.
        // The fetched config is only stored if it differs from the cached one.
        final ApplicationConfig cachedConfig = getCachedConfig();
        // The cached value is captured before the call, so the comparison is against the cache as
        // it was at request time.
        configService.getListing(new Callback<ApplicationConfig>() {
            @Override
            public void success(ApplicationConfig applicationConfig, Response response) {
                // Relies on ApplicationConfig.equals for the comparison; a null cached value
                // always leads to a store.
                if (!applicationConfig.equals(cachedConfig)) {
                    configCache.setConfig(applicationConfig);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Failures are only logged; the cache keeps its previous value.
                logger.error("Failed to fetch remote config - " + error.getMessage());
            }
        });
    }

    /**
     * Reads the config from the asset json file.
     *
     * @return An application config based on the assets json
     */
    private ApplicationConfig getDefaultConfig(Context context) {
        Gson gson = new GsonBuilder().create();

        try (InputStream configStream = context.getAssets().open("application-config.json")) {
            Reader configReader = new InputStreamReader(configStream, "UTF-8");
            return gson.fromJson(configReader, ApplicationConfig.class);
        } catch (IOException e) {
            throw new IllegalStateException("Failed to read config from application-config.json", e);
        }
    }

}
