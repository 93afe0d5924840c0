/*
 * Dagger binding that constructs DataRepository. attach looks up the bindings of its four
 * constructor dependencies, getDependencies reports them, and get builds the object from their
 * current instances. attach must run before get, because the fields stay null until then.
 */
package bbc.newsbeat.repositories;

import bbc.newsbeat.repositories.caching.ArticleCache;
import bbc.newsbeat.repositories.caching.IndexCache;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@link DataRepository}.
 */
public final class DataRepository$$InjectAdapter
    extends Binding<DataRepository>
    implements Provider<DataRepository> {

  private Binding<ArticleCache> articleCache;
  private Binding<IndexCache> indexCache;
  private Binding<IndexRepository> indexRepository;
  private Binding<ArticleRepository> articleRepository;

  public DataRepository$$InjectAdapter() {
    // The true argument marks the binding as a singleton, matching @Singleton on DataRepository,
    // so Dagger reuses the one instance it builds.
    super("bbc.newsbeat.repositories.DataRepository", "members/bbc.newsbeat.repositories.DataRepository", true, DataRepository.class);

  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    // Each key is the dependency's fully qualified class name with no qualifier, and
    // DataRepository is named as the requester.
    articleCache = (Binding<ArticleCache>) linker.requestBinding("bbc.newsbeat.repositories.caching.ArticleCache", DataRepository.class, getClass().getClassLoader());
    indexCache = (Binding<IndexCache>) linker.requestBinding("bbc.newsbeat.repositories.caching.IndexCache", DataRepository.class, getClass().getClassLoader());
    indexRepository = (Binding<IndexRepository>) linker.requestBinding("bbc.newsbeat.repositories.IndexRepository", DataRepository.class, getClass().getClassLoader());
    articleRepository = (Binding<ArticleRepository>) linker.requestBinding("bbc.newsbeat.repositories.ArticleRepository", DataRepository.class, getClass().getClassLoader());
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(articleCache);
    getBindings.add(indexCache);
    getBindings.add(indexRepository);
    getBindings.add(articleRepository);
  }

  /**
   * Returns the fully provisioned instance satisfying the contract for
   * {@link Provider#get()}.
   */
  @Override
  public DataRepository get() {
    // Arguments follow the constructor's parameter order: article cache, index cache, index
    // repository, article repository. Any change to that constructor must be mirrored here.
    DataRepository result = new DataRepository(articleCache.get(), indexCache.get(), indexRepository.get(), articleRepository.get());
    return result;
  }

}
