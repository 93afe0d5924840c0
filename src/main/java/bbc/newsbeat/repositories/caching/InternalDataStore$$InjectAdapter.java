package bbc.newsbeat.repositories.caching;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@code @Inject} annotated constructors.
 *
 * @generated
 */
public final class InternalDataStore$$InjectAdapter extends Binding<InternalDataStore>
    implements Provider<InternalDataStore> {
  private Binding<Context> context;

  public InternalDataStore$$InjectAdapter() {
    super("bbc.newsbeat.repositories.caching.InternalDataStore", "members/bbc.newsbeat.repositories.caching.InternalDataStore", false, bbc.newsbeat.repositories.caching.InternalDataStore.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    context = (Binding<Context>) linker.requestBinding("@bbc.newsbeat.qualifiers.ForActivity()/android.content.Context", bbc.newsbeat.repositories.caching.InternalDataStore.class, getClass().getClassLoader());
  }

  /**
   * Used internally to collect dependencies.  Returns a set of
   * dependencies of this binding.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(context);
  }

  /**
   * Returns a fully injected instance of this binding.
   */
  @Override
  public InternalDataStore get() {
    InternalDataStore result = new InternalDataStore(context.get());
    return result;
  }

}
