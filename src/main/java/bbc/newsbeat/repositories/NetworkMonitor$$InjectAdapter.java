package bbc.newsbeat.repositories;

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
public final class NetworkMonitor$$InjectAdapter extends Binding<NetworkMonitor>
    implements Provider<NetworkMonitor> {
  private Binding<Context> context;

  public NetworkMonitor$$InjectAdapter() {
    super("bbc.newsbeat.repositories.NetworkMonitor", "members/bbc.newsbeat.repositories.NetworkMonitor", false, bbc.newsbeat.repositories.NetworkMonitor.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    context = (Binding<Context>) linker.requestBinding("@bbc.newsbeat.qualifiers.ForActivity()/android.content.Context", bbc.newsbeat.repositories.NetworkMonitor.class, getClass().getClassLoader());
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
  public NetworkMonitor get() {
    NetworkMonitor result = new NetworkMonitor(context.get());
    return result;
  }

}
