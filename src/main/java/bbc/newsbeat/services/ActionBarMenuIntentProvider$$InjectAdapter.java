/*
 * Dagger binding that builds ActionBarMenuIntentProvider by constructor injection. The linker
 * first calls attach to resolve the ApplicationConfig binding and the Context binding qualified
 * with ForActivity. getDependencies then reports both so the graph can validate them. get calls
 * the constructor with their current values. The false flag passed to super registers the binding
 * as not singleton, so each get builds a new provider.
 */
package bbc.newsbeat.services;

import android.content.Context;

import bbc.newsbeat.config.ApplicationConfig;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ActionBarMenuIntentProvider$$InjectAdapter extends Binding<ActionBarMenuIntentProvider> implements Provider<ActionBarMenuIntentProvider> {
  private Binding<ApplicationConfig> config;
  private Binding<Context> context;

  public ActionBarMenuIntentProvider$$InjectAdapter() {
    super("bbc.newsbeat.services.ActionBarMenuIntentProvider", "members/bbc.newsbeat.services.ActionBarMenuIntentProvider", false, bbc.newsbeat.services.ActionBarMenuIntentProvider.class);
  }

  @Override
  public void attach(Linker linker) {
    config = (Binding<ApplicationConfig>) linker.requestBinding("bbc.newsbeat.config.ApplicationConfig", bbc.newsbeat.services.ActionBarMenuIntentProvider.class, getClass().getClassLoader());
    // The key string carries the ForActivity qualifier, so only a Context bound with that
    // qualifier satisfies it, not a plain Context.
    context = (Binding<Context>) linker.requestBinding("@bbc.newsbeat.qualifiers.ForActivity()/android.content.Context", bbc.newsbeat.services.ActionBarMenuIntentProvider.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(config);
    getBindings.add(context);
  }

  @Override
  public bbc.newsbeat.services.ActionBarMenuIntentProvider get() {
    // Relies on attach having run first; until then both binding fields are null.
    bbc.newsbeat.services.ActionBarMenuIntentProvider result = new bbc.newsbeat.services.ActionBarMenuIntentProvider(config.get(), context.get());
    return result;
  }

}
