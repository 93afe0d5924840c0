/*
 * Dagger binding that constructs ImageUrlProvider from the ApplicationConfig in the graph. attach
 * resolves the config binding by its class-name key, and getDependencies reports it for
 * validation. get builds a new provider on each call, because the binding is not marked singleton.
 */
package bbc.newsbeat.services;

import bbc.newsbeat.config.ApplicationConfig;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ImageUrlProvider$$InjectAdapter extends Binding<ImageUrlProvider> implements Provider<ImageUrlProvider> {
  private Binding<ApplicationConfig> config;

  public ImageUrlProvider$$InjectAdapter() {
    super("bbc.newsbeat.services.ImageUrlProvider", "members/bbc.newsbeat.services.ImageUrlProvider", false, bbc.newsbeat.services.ImageUrlProvider.class);
  }

  @Override
  public void attach(Linker linker) {
    config = (Binding<ApplicationConfig>) linker.requestBinding("bbc.newsbeat.config.ApplicationConfig", bbc.newsbeat.services.ImageUrlProvider.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(config);
  }

  @Override
  public bbc.newsbeat.services.ImageUrlProvider get() {
    // config.get() is read at each call, so every provider receives whatever config the graph
    // supplies at that moment.
    bbc.newsbeat.services.ImageUrlProvider result = new bbc.newsbeat.services.ImageUrlProvider(config.get());
    return result;
  }

}
