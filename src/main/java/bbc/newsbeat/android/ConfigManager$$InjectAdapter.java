/*
 * Builds ConfigManager for Dagger 1 through its @Inject constructor. attach looks up the
 * ConfigService, ConfigCache and @ForActivity Context bindings, getDependencies reports them for
 * graph validation, and get() resolves them in constructor order before calling the constructor.
 * Because the context key carries @ForActivity, a ConfigManager can be created only in a graph
 * where that key is bound, as it is by ActivityModule.
 */
package bbc.newsbeat.android;

import android.content.Context;

import bbc.newsbeat.repositories.caching.ConfigCache;
import bbc.newsbeat.services.ConfigService;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link Binding} for {@link ConfigManager}.
 */
public final class ConfigManager$$InjectAdapter extends Binding<ConfigManager> implements Provider<ConfigManager> {
  private Binding<ConfigService> configService;
  private Binding<ConfigCache> configCache;
  private Binding<Context> context;

  public ConfigManager$$InjectAdapter() {
    // The false argument makes this non-singleton, so every get() builds a new ConfigManager; all
    // instances still share the static config field.
    super("bbc.newsbeat.android.ConfigManager", "members/bbc.newsbeat.android.ConfigManager", false, ConfigManager.class);
  }

  @Override public void attach(Linker linker) {
    configService = (Binding<ConfigService>) linker.requestBinding("bbc.newsbeat.services.ConfigService", ConfigManager.class, getClass().getClassLoader());
    configCache = (Binding<ConfigCache>) linker.requestBinding("bbc.newsbeat.repositories.caching.ConfigCache", ConfigManager.class, getClass().getClassLoader());
    context = (Binding<Context>) linker.requestBinding("@bbc.newsbeat.qualifiers.ForActivity()/android.content.Context", ConfigManager.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(configService);
    getBindings.add(configCache);
    getBindings.add(context);
  }

  @Override public ConfigManager get() {
    // Each dependency's get() runs here, so a new ConfigService, with a fresh read of
    // remote-config.json, is created for every ConfigManager.
    ConfigManager result = new ConfigManager(configService.get(), configCache.get(), context.get());
    return result;
  }
}
