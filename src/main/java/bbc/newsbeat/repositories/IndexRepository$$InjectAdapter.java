package bbc.newsbeat.repositories;

import bbc.newsbeat.services.IndexService;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@link IndexRepository}.
 */
public final class IndexRepository$$InjectAdapter
    extends Binding<IndexRepository>
    implements Provider<IndexRepository> {

  /**
   * Null until attach links it.
   */
  private Binding<IndexService> indexService;

  public IndexRepository$$InjectAdapter() {
    // False means not a singleton, so every get builds a new IndexRepository.
    super("bbc.newsbeat.repositories.IndexRepository", "members/bbc.newsbeat.repositories.IndexRepository", false, IndexRepository.class);

  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    // Key is the plain class name, because the parameter has no qualifier.
    indexService = (Binding<IndexService>) linker.requestBinding("bbc.newsbeat.services.IndexService", IndexRepository.class, getClass().getClassLoader());
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(indexService);
  }

  /**
   * Returns the fully provisioned instance satisfying the contract for
   * {@link Provider#get()}.
   */
  @Override
  public IndexRepository get() {
    // Each call builds a new instance from the linked service.
    IndexRepository result = new IndexRepository(indexService.get());
    return result;
  }

}
