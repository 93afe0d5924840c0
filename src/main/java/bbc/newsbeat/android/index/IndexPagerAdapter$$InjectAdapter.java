/*
 * Lets the dependency graph build IndexPagerAdapter through its constructor. attach must run first
 * and resolves the four constructor dependencies. getDependencies lists them as get bindings,
 * because they are needed to construct the object rather than to fill its fields. get passes their
 * current values to the constructor. There is no field injection step.
 */
package bbc.newsbeat.android.index;

import android.app.FragmentManager;

import bbc.newsbeat.android.echo.EchoWrapper;
import bbc.newsbeat.config.ApplicationConfig;
import bbc.newsbeat.services.ChartbeatWrapper;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class IndexPagerAdapter$$InjectAdapter extends Binding<IndexPagerAdapter> implements Provider<IndexPagerAdapter> {
  private Binding<FragmentManager> fm;
  private Binding<ApplicationConfig> config;
  private Binding<EchoWrapper> echo;
  private Binding<ChartbeatWrapper> chartbeat;

  public IndexPagerAdapter$$InjectAdapter() {
    super("bbc.newsbeat.android.index.IndexPagerAdapter", "members/bbc.newsbeat.android.index.IndexPagerAdapter", false, IndexPagerAdapter.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    // The key carries the ForActivity qualifier, so only a FragmentManager bound with that
    // qualifier satisfies it; an unqualified one does not.
    fm = (Binding<FragmentManager>) linker.requestBinding("@bbc.newsbeat.qualifiers.ForActivity()/android.app.FragmentManager", IndexPagerAdapter.class, getClass().getClassLoader());
    config = (Binding<ApplicationConfig>) linker.requestBinding("bbc.newsbeat.config.ApplicationConfig", IndexPagerAdapter.class, getClass().getClassLoader());
    echo = (Binding<EchoWrapper>) linker.requestBinding("bbc.newsbeat.android.echo.EchoWrapper", IndexPagerAdapter.class, getClass().getClassLoader());
    chartbeat = (Binding<ChartbeatWrapper>) linker.requestBinding("bbc.newsbeat.services.ChartbeatWrapper", IndexPagerAdapter.class, getClass().getClassLoader());
  }

  /**
   * Used internally to collect dependencies.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // These go in getBindings rather than injectMembersBindings because each is consumed by the
    // constructor call in get.
    getBindings.add(fm);
    getBindings.add(config);
    getBindings.add(echo);
    getBindings.add(chartbeat);
  }

  /**
   * Used internally to create instances. Requires that {@link #attach} is
   * invoked for dependencies.
   */
  @Override public IndexPagerAdapter get() {
    // Argument order must match the constructor: fm, config, echo, chartbeat. A new adapter is
    // built on each call, since the binding was created with its singleton flag false.
    IndexPagerAdapter result = new IndexPagerAdapter(fm.get(), config.get(), echo.get(), chartbeat.get());
    return result;
  }
}
