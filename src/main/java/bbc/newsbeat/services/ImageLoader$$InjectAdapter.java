/*
 * Dagger binding that constructs ImageLoader from an ImageUrlProvider and a Picasso qualified with
 * ForActivity. attach requests both bindings, and getDependencies reports them so the graph can
 * check they exist. get passes their values to the constructor, creating a new loader on each call
 * because the binding is registered as not singleton.
 */
package bbc.newsbeat.services;

import com.squareup.picasso.Picasso;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ImageLoader$$InjectAdapter extends Binding<ImageLoader> implements Provider<ImageLoader> {
  private Binding<ImageUrlProvider> imageUrlProvider;
  private Binding<Picasso> picasso;

  public ImageLoader$$InjectAdapter() {
    super("bbc.newsbeat.services.ImageLoader", "members/bbc.newsbeat.services.ImageLoader", false, bbc.newsbeat.services.ImageLoader.class);
  }

  @Override
  public void attach(Linker linker) {
    imageUrlProvider = (Binding<ImageUrlProvider>) linker.requestBinding("bbc.newsbeat.services.ImageUrlProvider", bbc.newsbeat.services.ImageLoader.class, getClass().getClassLoader());
    // Picasso is looked up under its ForActivity-qualified key, so it must be provided with that
    // qualifier.
    picasso = (Binding<Picasso>) linker.requestBinding("@bbc.newsbeat.qualifiers.ForActivity()/com.squareup.picasso.Picasso", bbc.newsbeat.services.ImageLoader.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(imageUrlProvider);
    getBindings.add(picasso);
  }

  @Override
  public bbc.newsbeat.services.ImageLoader get() {
    bbc.newsbeat.services.ImageLoader result = new bbc.newsbeat.services.ImageLoader(imageUrlProvider.get(), picasso.get());
    return result;
  }

}
