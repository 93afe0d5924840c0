/*
 * Dagger binding for IndexRefresher. The true flag marks it singleton, so the graph shares one
 * instance. attach resolves the DataLoader and EchoWrapper bindings, and getDependencies lists
 * both so the graph can check them. get hands their values to the constructor in loader-then-echo
 * order.
 */
package bbc.newsbeat.services;

import bbc.newsbeat.android.echo.EchoWrapper;
import bbc.newsbeat.repositories.preloading.DataLoader;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class IndexRefresher$$InjectAdapter extends Binding<IndexRefresher> implements Provider<IndexRefresher> {
  private Binding<DataLoader> loader;
  private Binding<EchoWrapper> echo;

  public IndexRefresher$$InjectAdapter() {
    super("bbc.newsbeat.services.IndexRefresher", "members/bbc.newsbeat.services.IndexRefresher", true, bbc.newsbeat.services.IndexRefresher.class);
  }

  @Override
  public void attach(Linker linker) {
    loader = (Binding<DataLoader>) linker.requestBinding("bbc.newsbeat.repositories.preloading.DataLoader", bbc.newsbeat.services.IndexRefresher.class, getClass().getClassLoader());
    echo = (Binding<EchoWrapper>) linker.requestBinding("bbc.newsbeat.android.echo.EchoWrapper", bbc.newsbeat.services.IndexRefresher.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(loader);
    getBindings.add(echo);
  }

  @Override
  public bbc.newsbeat.services.IndexRefresher get() {
    bbc.newsbeat.services.IndexRefresher result = new bbc.newsbeat.services.IndexRefresher(loader.get(), echo.get());
    return result;
  }

}
