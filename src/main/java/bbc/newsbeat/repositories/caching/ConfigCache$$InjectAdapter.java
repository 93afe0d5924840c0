package bbc.newsbeat.repositories.caching;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@code @Inject} annotated constructors.
 *
 * @generated
 */
public final class ConfigCache$$InjectAdapter extends Binding<ConfigCache>
    implements Provider<ConfigCache>, MembersInjector<ConfigCache> {
  private Binding<DataStore> store;
  private Binding<Cache> supertype;

  public ConfigCache$$InjectAdapter() {
    super("bbc.newsbeat.repositories.caching.ConfigCache", "members/bbc.newsbeat.repositories.caching.ConfigCache", false, bbc.newsbeat.repositories.caching.ConfigCache.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    store = (Binding<DataStore>) linker.requestBinding("@bbc.newsbeat.qualifiers.ForActivity()/bbc.newsbeat.repositories.caching.DataStore", bbc.newsbeat.repositories.caching.ConfigCache.class, getClass().getClassLoader());
    supertype = (Binding<Cache>) linker.requestBinding("members/bbc.newsbeat.repositories.caching.Cache", bbc.newsbeat.repositories.caching.ConfigCache.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect dependencies.  Returns a set of
   * dependencies of this binding.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(store);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a fully injected instance of this binding.
   */
  @Override
  public ConfigCache get() {
    ConfigCache result = new ConfigCache(store.get());
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * as well as any supertype members.
   */
  @Override
  public void injectMembers(ConfigCache object) {
    supertype.injectMembers(object);
  }

}
