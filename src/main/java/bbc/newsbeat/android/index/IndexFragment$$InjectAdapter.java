package bbc.newsbeat.android.index;

import bbc.newsbeat.services.IndexRefresher;
import bbc.newsbeat.services.ScrollStateService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding for IndexFragment. It injects fields only, and the fragment keeps its own no-arg
 * construction.
 */
public final class IndexFragment$$InjectAdapter extends Binding<IndexFragment> implements Provider<IndexFragment>, MembersInjector<IndexFragment> {
  private Binding<IndexAdapter> adapter;
  private Binding<ScrollStateService> scrollStateService;
  private Binding<IndexRefresher> indexRefresher;

  public IndexFragment$$InjectAdapter() {
    // The first key serves provisioning and the "members/" key serves field injection. The false
    // flag marks the binding as not singleton-scoped.
    super("bbc.newsbeat.android.index.IndexFragment", "members/bbc.newsbeat.android.index.IndexFragment", false, IndexFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    // The keys must match the fully qualified type names of the @Inject fields. Renaming or moving
    // a class without regenerating this breaks linking.
    adapter = (Binding<IndexAdapter>) linker.requestBinding("bbc.newsbeat.android.index.IndexAdapter", IndexFragment.class, getClass().getClassLoader());
    scrollStateService = (Binding<ScrollStateService>) linker.requestBinding("bbc.newsbeat.services.ScrollStateService", IndexFragment.class, getClass().getClassLoader());
    indexRefresher = (Binding<IndexRefresher>) linker.requestBinding("bbc.newsbeat.services.IndexRefresher", IndexFragment.class, getClass().getClassLoader());
  }

  /**
   * Used internally to collect dependencies.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three go into the members set because they fill fields, not constructor arguments.
    injectMembersBindings.add(adapter);
    injectMembersBindings.add(scrollStateService);
    injectMembersBindings.add(indexRefresher);
  }

  /**
   * Used internally to create instances. Requires that {@link #attach} is
   * invoked for dependencies.
   */
  @Override public IndexFragment get() {
    IndexFragment result = new IndexFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Used internally to inject fields. Requires that {@link #attach} is invoked for
   * dependencies.
   */
  @Override public void injectMembers(IndexFragment object) {
    // Each get() may return a new instance or a shared one, depending on how that type is bound.
    object.adapter = adapter.get();
    object.scrollStateService = scrollStateService.get();
    object.indexRefresher = indexRefresher.get();
  }
}
