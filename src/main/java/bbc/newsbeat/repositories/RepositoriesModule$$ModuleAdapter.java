/*
 * Lets Dagger's object graph use RepositoriesModule. newModule builds the module, and getBindings
 * registers one binding per @Provides method under the provided type's fully qualified name. Each
 * binding requests its inputs from the Linker in attach, reports them in getDependencies, and
 * calls the module method in get. attach must therefore run before get.
 */
package bbc.newsbeat.repositories;

import bbc.newsbeat.config.ApplicationConfig;
import bbc.newsbeat.services.ArticleItemDeserializer;
import bbc.newsbeat.services.ArticleService;
import bbc.newsbeat.services.ImageItemDeserializer;
import bbc.newsbeat.services.IndexService;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.ModuleAdapter} for {@link RepositoriesModule}.
 */
public final class RepositoriesModule$$ModuleAdapter extends ModuleAdapter<RepositoriesModule> {
  /**
   * Empty because the module declares no injection roots and no static injections, and includes no
   * other modules.
   */
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {
  };
  private static final Class<?>[] INCLUDES = new Class<?>[] {
  };

  /**
   * The arguments after the class are injects, static injections, overrides=false, includes,
   * complete=false and library=true, matching the module annotation.
   */
  public RepositoriesModule$$ModuleAdapter() {
    // Not complete: ApplicationConfig comes from the including ActivityModule.
    super(RepositoriesModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  /**
   * Included modules are built here, through the no-arg constructor.
   */
  @Override public RepositoriesModule newModule() {
    return new RepositoriesModule();
  }

  @Override public void getBindings(BindingsGroup map, RepositoriesModule module) {
    // Keys are bare type names with no qualifier, so any injection point for IndexService or
    // ArticleService is matched to these bindings through exactly these strings.
    map.contributeProvidesBinding("bbc.newsbeat.services.IndexService", new ProvideIndexServiceProvidesAdapter(module));
    map.contributeProvidesBinding("bbc.newsbeat.services.ArticleService", new ProvideArticleServiceProvidesAdapter(module));
  }

  /**
   * A {@link ProvidesBinding @Provides} method for {@link RepositoriesModule#provideIndexService}.
   */
  public static final class ProvideIndexServiceProvidesAdapter extends ProvidesBinding<IndexService> implements Provider<IndexService> {
    private final RepositoriesModule module;
    private Binding<ApplicationConfig> config;

    public ProvideIndexServiceProvidesAdapter(RepositoriesModule module) {
      // Arguments are the key, singleton=false, then the module and method names that identify the
      // binding; because it is not a singleton, each get calls the module method again.
      super("bbc.newsbeat.services.IndexService", false, "bbc.newsbeat.repositories.RepositoriesModule", "provideIndexService");
      this.module = module;
      // As a library binding, it is not reported as an error when nothing in the graph uses it.
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Runs while the graph links; config stays null until then. RepositoriesModule is passed as
      // the requester of the ApplicationConfig binding.
      config = (Binding<ApplicationConfig>) linker.requestBinding("bbc.newsbeat.config.ApplicationConfig", RepositoriesModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Listing config as a get dependency lets graph validation see that this binding needs it.
      getBindings.add(config);
    }

    @Override public IndexService get() {
      // Reads the linked config on every call and hands it to the module, which builds a fresh
      // service.
      return module.provideIndexService(config.get());
    }
  }

  /**
   * A {@link ProvidesBinding @Provides} method for {@link RepositoriesModule#provideArticleService}.
   */
  public static final class ProvideArticleServiceProvidesAdapter extends ProvidesBinding<ArticleService> implements Provider<ArticleService> {
    private final RepositoriesModule module;
    private Binding<ApplicationConfig> config;
    private Binding<ArticleItemDeserializer> articleItemDeserializer;
    private Binding<ImageItemDeserializer> imageItemDeserializer;

    public ProvideArticleServiceProvidesAdapter(RepositoriesModule module) {
      super("bbc.newsbeat.services.ArticleService", false, "bbc.newsbeat.repositories.RepositoriesModule", "provideArticleService");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Same pattern as the index adapter, with three inputs that are all requested here and all
      // reported in getDependencies.
      config = (Binding<ApplicationConfig>) linker.requestBinding("bbc.newsbeat.config.ApplicationConfig", RepositoriesModule.class, getClass().getClassLoader());
      articleItemDeserializer = (Binding<ArticleItemDeserializer>) linker.requestBinding("bbc.newsbeat.services.ArticleItemDeserializer", RepositoriesModule.class, getClass().getClassLoader());
      imageItemDeserializer = (Binding<ImageItemDeserializer>) linker.requestBinding("bbc.newsbeat.services.ImageItemDeserializer", RepositoriesModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(config);
      getBindings.add(articleItemDeserializer);
      getBindings.add(imageItemDeserializer);
    }

    @Override public ArticleService get() {
      // Argument order follows provideArticleService: config, then the article item deserializer,
      // then the image item deserializer.
      return module.provideArticleService(config.get(), articleItemDeserializer.get(), imageItemDeserializer.get());
    }
  }
}
