/*
 * Dagger binding that creates a GifImageViewFactory from the ForActivity-qualified Context. attach
 * looks up that Context by its qualified key, and getDependencies reports it for validation. get
 * builds a new factory on each call, because the binding is not marked singleton.
 */
package bbc.newsbeat.services;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class GifImageViewFactory$$InjectAdapter extends Binding<GifImageViewFactory> implements Provider<GifImageViewFactory> {
  private Binding<Context> context;

  public GifImageViewFactory$$InjectAdapter() {
    super("bbc.newsbeat.services.GifImageViewFactory", "members/bbc.newsbeat.services.GifImageViewFactory", false, bbc.newsbeat.services.GifImageViewFactory.class);
  }

  @Override
  public void attach(Linker linker) {
    // An unqualified Context binding does not match this key, since the qualifier is part of it.
    context = (Binding<Context>) linker.requestBinding("@bbc.newsbeat.qualifiers.ForActivity()/android.content.Context", bbc.newsbeat.services.GifImageViewFactory.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(context);
  }

  @Override
  public bbc.newsbeat.services.GifImageViewFactory get() {
    bbc.newsbeat.services.GifImageViewFactory result = new bbc.newsbeat.services.GifImageViewFactory(context.get());
    return result;
  }

}
