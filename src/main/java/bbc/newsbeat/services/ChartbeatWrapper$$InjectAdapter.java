/*
 * Dagger binding for ChartbeatWrapper. The true flag in its constructor registers it as a
 * singleton, so the graph builds the wrapper once and reuses it. attach resolves the
 * ForActivity-qualified Context and the ApplicationConfig, and getDependencies reports both. get
 * passes them to the constructor in context-then-config order.
 */
package bbc.newsbeat.services;

import android.content.Context;

import bbc.newsbeat.config.ApplicationConfig;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ChartbeatWrapper$$InjectAdapter extends Binding<ChartbeatWrapper> implements Provider<ChartbeatWrapper> {
  private Binding<Context> context;
  private Binding<ApplicationConfig> config;

  public ChartbeatWrapper$$InjectAdapter() {
    super("bbc.newsbeat.services.ChartbeatWrapper", "members/bbc.newsbeat.services.ChartbeatWrapper", true, bbc.newsbeat.services.ChartbeatWrapper.class);
  }

  @Override
  public void attach(Linker linker) {
    context = (Binding<Context>) linker.requestBinding("@bbc.newsbeat.qualifiers.ForActivity()/android.content.Context", bbc.newsbeat.services.ChartbeatWrapper.class, getClass().getClassLoader());
    config = (Binding<ApplicationConfig>) linker.requestBinding("bbc.newsbeat.config.ApplicationConfig", bbc.newsbeat.services.ChartbeatWrapper.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(context);
    getBindings.add(config);
  }

  @Override
  public bbc.newsbeat.services.ChartbeatWrapper get() {
    // Constructing the wrapper starts the tracker, so each call here also starts tracking; the
    // singleton flag is what limits this to one instance.
    bbc.newsbeat.services.ChartbeatWrapper result = new bbc.newsbeat.services.ChartbeatWrapper(context.get(), config.get());
    return result;
  }

}
