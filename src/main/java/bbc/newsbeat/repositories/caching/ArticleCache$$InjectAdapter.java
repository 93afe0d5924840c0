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
public final class ArticleCache$$InjectAdapter extends Binding<ArticleCache>
    implements Provider<ArticleCache>, MembersInjector<ArticleCache> {
  private Binding<DataStore> store;
  private Binding<Cache> supertype;

  public ArticleCache$$InjectAdapter() {
    super("bbc.newsbeat.repositories.caching.ArticleCache", "members/bbc.newsbeat.repositories.caching.ArticleCache", false, bbc.newsbeat.repositories.caching.ArticleCache.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    store = (Binding<DataStore>) linker.requestBinding("@bbc.newsbeat.qualifiers.ForActivity()/bbc.newsbeat.repositories.caching.DataStore", bbc.newsbeat.repositories.caching.ArticleCache.class, getClass().getClassLoader());
    supertype = (Binding<Cache>) linker.requestBinding("members/bbc.newsbeat.repositories.caching.Cache", bbc.newsbeat.repositories.caching.ArticleCache.class, getClass().getClassLoader(), false, true);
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
  public ArticleCache get() {
    ArticleCache result = new ArticleCache(store.get());
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * as well as any supertype members.
   */
  @Override
  public void injectMembers(ArticleCache object) {
    supertype.injectMembers(object);
  }

}
