/*
 * Tells the Dagger 1 runtime how to build a VersionChecker. attach looks up bindings for the three
 * constructor arguments, getDependencies reports them so the graph can be linked and validated,
 * and get resolves each one and calls the constructor. attach must run before get, because the
 * binding fields stay null until then.
 */
package bbc.newsbeat.android.versionchecking;

import android.app.FragmentManager;

import bbc.newsbeat.config.ApplicationConfig;
import bbc.newsbeat.services.ForcedUpdateService;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<VersionChecker>} implementation which satisfies
 * dependencies of instances of {@link VersionChecker}.
 */
public final class VersionChecker$$InjectAdapter extends Binding<VersionChecker> implements Provider<VersionChecker> {
  private Binding<FragmentManager> fragmentManager;
  private Binding<ForcedUpdateService> forcedUpdateService;
  private Binding<ApplicationConfig> config;

  public VersionChecker$$InjectAdapter() {
    // The false flag marks this binding as not a singleton, so every get call constructs a fresh
    // VersionChecker.
    super("bbc.newsbeat.android.versionchecking.VersionChecker",
        "members/bbc.newsbeat.android.versionchecking.VersionChecker", false,
        VersionChecker.class);
  }

  /**
   * Used internally by the dependency injection framework to initialize this
   * binding.
   *
   * @param linker The linker of the current injector.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // The key prefix selects the FragmentManager bound with the ForActivity qualifier, which
    // matches the annotation on the constructor parameter.
    fragmentManager = (Binding<FragmentManager>) linker.requestBinding("@bbc.newsbeat.qualifiers.ForActivity()/android.app.FragmentManager", VersionChecker.class, getClass().getClassLoader());
    forcedUpdateService = (Binding<ForcedUpdateService>) linker.requestBinding("bbc.newsbeat.services.ForcedUpdateService", VersionChecker.class, getClass().getClassLoader());
    config = (Binding<ApplicationConfig>) linker.requestBinding("bbc.newsbeat.config.ApplicationConfig", VersionChecker.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only constructor dependencies are reported; injectMembersBindings is left untouched because
    // VersionChecker has no injected fields.
    getBindings.add(fragmentManager);
    getBindings.add(forcedUpdateService);
    getBindings.add(config);
  }

  /**
   * Returns a fully injected instance of {@code VersionChecker}.
   */
  @Override
  public VersionChecker get() {
    VersionChecker result = new VersionChecker(fragmentManager.get(), forcedUpdateService.get(), config.get());
    return result;
  }
}
