/*
 * Dagger binding for ImageItemDeserializer. The class needs no dependencies, so the binding
 * overrides neither attach nor getDependencies, and get simply calls the no-argument constructor
 * on each request.
 */
package bbc.newsbeat.services;

import dagger.internal.Binding;

import javax.inject.Provider;

public final class ImageItemDeserializer$$InjectAdapter extends Binding<ImageItemDeserializer> implements Provider<ImageItemDeserializer> {

  public ImageItemDeserializer$$InjectAdapter() {
    super("bbc.newsbeat.services.ImageItemDeserializer", "members/bbc.newsbeat.services.ImageItemDeserializer", false, bbc.newsbeat.services.ImageItemDeserializer.class);
  }

  @Override
  public bbc.newsbeat.services.ImageItemDeserializer get() {
    bbc.newsbeat.services.ImageItemDeserializer result = new bbc.newsbeat.services.ImageItemDeserializer();
    return result;
  }

}
