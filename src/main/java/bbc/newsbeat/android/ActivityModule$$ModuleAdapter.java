/*
 * Registers ActivityModule's provider methods with Dagger 1's runtime graph. The constructor
 * declares which classes the module may inject and pulls in RepositoriesModule, and getBindings
 * adds one binding per provider method under its key. Each nested adapter forwards get() to the
 * matching ActivityModule method. Keys are strings made of an optional qualifier annotation, a
 * slash, then the type name, so requests elsewhere must match them exactly. Adapters whose method
 * takes arguments look those bindings up in attach and report them in getDependencies; attach has
 * to run before get(), since until then the dependency field is null.
 */
package bbc.newsbeat.android;

import android.app.FragmentManager;
import android.content.Context;
import android.content.res.AssetManager;
import android.view.LayoutInflater;

import bbc.newsbeat.config.ApplicationConfig;
import bbc.newsbeat.repositories.RepositoriesModule;
import bbc.newsbeat.repositories.caching.DataStore;
import bbc.newsbeat.services.ConfigService;
import bbc.newsbeat.services.ForcedUpdateService;

import com.squareup.picasso.Picasso;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.ModuleAdapter} for {@link ActivityModule}.
 */
public final class ActivityModule$$ModuleAdapter extends ModuleAdapter<ActivityModule> {
  /**
   * The "members/" prefix marks members-injection keys; each entry mirrors a class in the injects
   * list of ActivityModule's annotation.
   */
  private static final String[] INJECTS = { "members/bbc.newsbeat.android.MainActivity", "members/bbc.newsbeat.android.article.ArticleActivity", "members/bbc.newsbeat.android.settings.licences.LicencesActivity", "members/bbc.newsbeat.android.index.IndexFragment", "members/bbc.newsbeat.android.article.ArticleFragment", "members/bbc.newsbeat.android.index.IndexAdapter", "members/bbc.newsbeat.android.index.SingleIndexActivity", "members/bbc.newsbeat.config.ApplicationConfig", "members/bbc.newsbeat.android.sharing.ShareDialog", "members/bbc.newsbeat.android.article.viewholders.ViewHolderFactory", };
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {
  };
  /**
   * Bindings from RepositoriesModule join the graph together with this module's own.
   */
  private static final Class<?>[] INCLUDES = new Class<?>[] {
      RepositoriesModule.class,
  };

  public ActivityModule$$ModuleAdapter() {
    // The arguments after INCLUDES are read by Dagger 1 as overrides = false, complete = true and
    // library = true; library lets bindings go unused without a validation error.
    super(ActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  /**
   * Contributes the ten provider bindings, one per key; each map key here repeats the key string
   * that the matching adapter passes to its own constructor.
   */
  @Override public void getBindings(BindingsGroup map, ActivityModule module) {
    map.contributeProvidesBinding("@bbc.newsbeat.qualifiers.ForActivity()/android.content.Context", new ProvideContextProvidesAdapter(module));
    map.contributeProvidesBinding("@bbc.newsbeat.qualifiers.ForActivity()/android.view.LayoutInflater", new ProvideLayoutInflaterProvidesAdapter(module));
    map.contributeProvidesBinding("@bbc.newsbeat.qualifiers.ForActivity()/android.content.res.AssetManager", new ProvidesAssetManagerProvidesAdapter(module));
    map.contributeProvidesBinding("@bbc.newsbeat.qualifiers.ForActivity()/com.squareup.picasso.Picasso", new ProvidesPicassoProvidesAdapter(module));
    // The key names Integer rather than int because providesLayoutId's primitive result is boxed
    // when handed to the graph.
    map.contributeProvidesBinding("@bbc.newsbeat.qualifiers.ForCardView()/java.lang.Integer", new ProvidesLayoutIdProvidesAdapter(module));
    map.contributeProvidesBinding("@bbc.newsbeat.qualifiers.ForActivity()/android.app.FragmentManager", new ProvidesFragmentManagerProvidesAdapter(module));
    // ApplicationConfig and the two services carry no qualifier, so plain injection points for
    // those types resolve to these bindings.
    map.contributeProvidesBinding("bbc.newsbeat.config.ApplicationConfig", new ProvideApplicationConfigProvidesAdapter(module));
    map.contributeProvidesBinding("bbc.newsbeat.services.ForcedUpdateService", new ProvideForcedUpdateServiceProvidesAdapter(module));
    map.contributeProvidesBinding("bbc.newsbeat.services.ConfigService", new ProvideConfigServiceProvidesAdapter(module));
    map.contributeProvidesBinding("@bbc.newsbeat.qualifiers.ForActivity()/bbc.newsbeat.repositories.caching.DataStore", new ProvideDataStoreProvidesAdapter(module));
  }

  /**
   * A {@link ProvidesBinding @Provides} method for {@link ActivityModule#provideDataStore}.
   */
  public static final class ProvideDataStoreProvidesAdapter extends ProvidesBinding<DataStore> implements Provider<DataStore> {
    private final ActivityModule module;

    public ProvideDataStoreProvidesAdapter(ActivityModule module) {
      // The second argument false marks the binding non-singleton, so every get() asks the module
      // again and yields a new InternalDataStore.
      super("@bbc.newsbeat.qualifiers.ForActivity()/bbc.newsbeat.repositories.caching.DataStore", false, "bbc.newsbeat.android.ActivityModule", "provideDataStore");
      this.module = module;
      setLibrary(true);
    }

    @Override public DataStore get() {
      return module.provideDataStore();
    }
  }

  /**
   * A {@link ProvidesBinding @Provides} method for {@link ActivityModule#provideConfigService}.
   */
  public static final class ProvideConfigServiceProvidesAdapter extends ProvidesBinding<ConfigService> implements Provider<ConfigService> {
    private final ActivityModule module;

    public ProvideConfigServiceProvidesAdapter(ActivityModule module) {
      super("bbc.newsbeat.services.ConfigService", false, "bbc.newsbeat.android.ActivityModule", "provideConfigService");
      this.module = module;
      setLibrary(true);
    }

    @Override public ConfigService get() {
      // Because the binding is not a singleton, each call reads remote-config.json again and
      // builds a new REST client.
      return module.provideConfigService();
    }
  }

  /**
   * A {@link ProvidesBinding @Provides} method for {@link ActivityModule#provideForcedUpdateService}.
   */
  public static final class ProvideForcedUpdateServiceProvidesAdapter extends ProvidesBinding<ForcedUpdateService> implements Provider<ForcedUpdateService> {
    private final ActivityModule module;
    /**
     * Set by attach; it is null until the linker has run.
     */
    private Binding<ApplicationConfig> config;

    public ProvideForcedUpdateServiceProvidesAdapter(ActivityModule module) {
      super("bbc.newsbeat.services.ForcedUpdateService", false, "bbc.newsbeat.android.ActivityModule", "provideForcedUpdateService");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Requests the unqualified ApplicationConfig key, which
      // ProvideApplicationConfigProvidesAdapter in this same module serves, giving the chain
      // ForcedUpdateService, then ApplicationConfig, then ConfigManager.
      config = (Binding<ApplicationConfig>) linker.requestBinding("bbc.newsbeat.config.ApplicationConfig", ActivityModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reporting the dependency lets the graph validate the ApplicationConfig binding along with
      // this one.
      getBindings.add(config);
    }

    @Override public ForcedUpdateService get() {
      // Resolves the config first, then passes it to the module, which points a new Retrofit
      // client at the config's base URL.
      return module.provideForcedUpdateService(config.get());
    }
  }

  /**
   * A {@link ProvidesBinding @Provides} method for {@link ActivityModule#provideApplicationConfig}.
   */
  public static final class ProvideApplicationConfigProvidesAdapter extends ProvidesBinding<ApplicationConfig> implements Provider<ApplicationConfig> {
    private final ActivityModule module;
    private Binding<ConfigManager> configManager;

    public ProvideApplicationConfigProvidesAdapter(ActivityModule module) {
      super("bbc.newsbeat.config.ApplicationConfig", false, "bbc.newsbeat.android.ActivityModule", "provideApplicationConfig");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      configManager = (Binding<ConfigManager>) linker.requestBinding("bbc.newsbeat.android.ConfigManager", ActivityModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(configManager);
    }

    @Override public ApplicationConfig get() {
      // ConfigManager keeps the loaded config in a static field after its first call, so repeated
      // gets return the same config object even though this binding is not a singleton.
      return module.provideApplicationConfig(configManager.get());
    }
  }

  /**
   * A {@link ProvidesBinding @Provides} method for {@link ActivityModule#providesFragmentManager}.
   */
  public static final class ProvidesFragmentManagerProvidesAdapter extends ProvidesBinding<FragmentManager> implements Provider<FragmentManager> {
    private final ActivityModule module;

    public ProvidesFragmentManagerProvidesAdapter(ActivityModule module) {
      super("@bbc.newsbeat.qualifiers.ForActivity()/android.app.FragmentManager", false, "bbc.newsbeat.android.ActivityModule", "providesFragmentManager");
      this.module = module;
      setLibrary(true);
    }

    @Override public FragmentManager get() {
      // The module casts its Context to Activity here, so a module built with any other kind of
      // context throws ClassCastException when this binding is requested.
      return module.providesFragmentManager();
    }
  }

  /**
   * A {@link ProvidesBinding @Provides} method for {@link ActivityModule#providesLayoutId}.
   */
  public static final class ProvidesLayoutIdProvidesAdapter extends ProvidesBinding<Integer> implements Provider<Integer> {
    private final ActivityModule module;

    public ProvidesLayoutIdProvidesAdapter(ActivityModule module) {
      super("@bbc.newsbeat.qualifiers.ForCardView()/java.lang.Integer", false, "bbc.newsbeat.android.ActivityModule", "providesLayoutId");
      this.module = module;
      setLibrary(true);
    }

    @Override public Integer get() {
      // The module's int is autoboxed to Integer on return.
      return module.providesLayoutId();
    }
  }

  /**
   * A {@link ProvidesBinding @Provides} method for {@link ActivityModule#providesPicasso}.
   */
  public static final class ProvidesPicassoProvidesAdapter extends ProvidesBinding<Picasso> implements Provider<Picasso> {
    private final ActivityModule module;

    public ProvidesPicassoProvidesAdapter(ActivityModule module) {
      super("@bbc.newsbeat.qualifiers.ForActivity()/com.squareup.picasso.Picasso", false, "bbc.newsbeat.android.ActivityModule", "providesPicasso");
      this.module = module;
      setLibrary(true);
    }

    @Override public Picasso get() {
      return module.providesPicasso();
    }
  }

  /**
   * A {@link ProvidesBinding @Provides} method for {@link ActivityModule#providesAssetManager}.
   */
  public static final class ProvidesAssetManagerProvidesAdapter extends ProvidesBinding<AssetManager> implements Provider<AssetManager> {
    private final ActivityModule module;

    public ProvidesAssetManagerProvidesAdapter(ActivityModule module) {
      super("@bbc.newsbeat.qualifiers.ForActivity()/android.content.res.AssetManager", false, "bbc.newsbeat.android.ActivityModule", "providesAssetManager");
      this.module = module;
      setLibrary(true);
    }

    @Override public AssetManager get() {
      return module.providesAssetManager();
    }
  }

  /**
   * A {@link ProvidesBinding @Provides} method for {@link ActivityModule#provideLayoutInflater}.
   */
  public static final class ProvideLayoutInflaterProvidesAdapter extends ProvidesBinding<LayoutInflater> implements Provider<LayoutInflater> {
    private final ActivityModule module;

    public ProvideLayoutInflaterProvidesAdapter(ActivityModule module) {
      super("@bbc.newsbeat.qualifiers.ForActivity()/android.view.LayoutInflater", false, "bbc.newsbeat.android.ActivityModule", "provideLayoutInflater");
      this.module = module;
      setLibrary(true);
    }

    @Override public LayoutInflater get() {
      return module.provideLayoutInflater();
    }
  }

  /**
   * A {@link ProvidesBinding @Provides} method for {@link ActivityModule#provideContext}.
   */
  public static final class ProvideContextProvidesAdapter extends ProvidesBinding<Context> implements Provider<Context> {
    private final ActivityModule module;

    public ProvideContextProvidesAdapter(ActivityModule module) {
      super("@bbc.newsbeat.qualifiers.ForActivity()/android.content.Context", false, "bbc.newsbeat.android.ActivityModule", "provideContext");
      this.module = module;
      setLibrary(true);
    }

    @Override public Context get() {
      // Returns the same context object the module was constructed with on every call.
      return module.provideContext();
    }
  }
}
