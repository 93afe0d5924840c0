/*
 * Supplies Activity-level objects to a Dagger 1 graph built around one context: Android helpers
 * tagged @ForActivity, a card layout id, an ApplicationConfig read through ConfigManager, a data
 * store, and REST services built with Retrofit. No method is marked singleton, so every request
 * runs the method again. ConfigService's endpoint comes from the remote-config asset, while
 * ForcedUpdateService's comes from the ApplicationConfig. That config is obtained from a
 * ConfigManager, which in turn needs ConfigService and this context.
 */
package bbc.newsbeat.android;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.res.AssetManager;
import android.view.LayoutInflater;

import bbc.newsbeat.android.article.ArticleActivity;
import bbc.newsbeat.android.article.ArticleFragment;
import bbc.newsbeat.android.article.viewholders.ViewHolderFactory;
import bbc.newsbeat.android.index.IndexAdapter;
import bbc.newsbeat.android.index.IndexFragment;
import bbc.newsbeat.android.index.SingleIndexActivity;
import bbc.newsbeat.android.settings.licences.LicencesActivity;
import bbc.newsbeat.android.sharing.ShareDialog;
import bbc.newsbeat.config.ApplicationConfig;
import bbc.newsbeat.qualifiers.ForActivity;
import bbc.newsbeat.qualifiers.ForCardView;
import bbc.newsbeat.repositories.RepositoriesModule;
import bbc.newsbeat.repositories.caching.DataStore;
import bbc.newsbeat.repositories.caching.InternalDataStore;
import bbc.newsbeat.services.ConfigService;
import bbc.newsbeat.services.ForcedUpdateService;

import com.squareup.picasso.Picasso;

import dagger.Provides;

import retrofit.RestAdapter;

/**
 * A Module specifically for the Activity Graph
 */
@dagger.Module(
        injects = {
                MainActivity.class,
                ArticleActivity.class,
                LicencesActivity.class,
                IndexFragment.class,
                ArticleFragment.class,
                IndexAdapter.class,
                SingleIndexActivity.class,
                ApplicationConfig.class,
                ShareDialog.class,
                ViewHolderFactory.class,
        },
        includes = {
                RepositoriesModule.class
        },
        library = true
)
public class ActivityModule {

    // Must be an Activity for providesFragmentManager to work, since that method casts it.
    private final Context activityContext;

    public ActivityModule(Context activityContext) {
        this.activityContext = activityContext;
    }

    @Provides
    @ForActivity
    public Context provideContext() {
        return activityContext;
    }

    @Provides
    @ForActivity
    public LayoutInflater provideLayoutInflater() {
        return LayoutInflater.from(activityContext);
    }

    @Provides
    @ForActivity
    public AssetManager providesAssetManager() {
        return activityContext.getAssets();
    }

    @Provides
    @ForActivity
    public Picasso providesPicasso() {
        return Picasso.with(activityContext);
    }

    @Provides
    @ForCardView
    public int providesLayoutId() {
        return R.layout.template_index_card;
    }

    @Provides
    @ForActivity
    public FragmentManager providesFragmentManager() {
        // Throws ClassCastException if the module was built with a context that is not an
        // Activity.
        return ((Activity) activityContext).getFragmentManager();
    }

    @Provides
    ApplicationConfig provideApplicationConfig(ConfigManager configManager) {
        // ConfigManager caches the config in a static field after its first load, so this returns
        // the same object across calls and across module instances.
        return configManager.getCurrentConfig();
    }

    @Provides
    ForcedUpdateService provideForcedUpdateService(ApplicationConfig config) {
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(config.getBaseUrl())
                .build();
        return restAdapter.create(ForcedUpdateService.class);
    }

    @Provides
    public ConfigService provideConfigService() {
        // getRemoteConfig parses remote-config.json on every call and turns a read failure into
        // IllegalStateException, which then propagates out of this provider.
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(ConfigManager.getRemoteConfig(activityContext).getRemoteConfigSource())
                .build();
        return restAdapter.create(ConfigService.class);
    }

    @Provides @ForActivity
    public DataStore provideDataStore(){
        // A new store for each request, tied to this module's context.
        return new InternalDataStore(activityContext);
    }

}
