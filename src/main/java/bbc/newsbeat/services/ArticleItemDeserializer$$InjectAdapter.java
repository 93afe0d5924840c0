/*
 * Dagger binding that constructs ArticleItemDeserializer with an ImageItemDeserializer taken from
 * the graph. attach resolves that dependency by its class-name key, and getDependencies reports it
 * for graph validation. get builds a fresh deserializer on each call because the binding is
 * registered as not singleton.
 */
package bbc.newsbeat.services;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ArticleItemDeserializer$$InjectAdapter extends Binding<ArticleItemDeserializer> implements Provider<ArticleItemDeserializer> {
  private Binding<ImageItemDeserializer> imageItemDeserializer;

  public ArticleItemDeserializer$$InjectAdapter() {
    super("bbc.newsbeat.services.ArticleItemDeserializer", "members/bbc.newsbeat.services.ArticleItemDeserializer", false, bbc.newsbeat.services.ArticleItemDeserializer.class);
  }

  @Override
  public void attach(Linker linker) {
    imageItemDeserializer = (Binding<ImageItemDeserializer>) linker.requestBinding("bbc.newsbeat.services.ImageItemDeserializer", bbc.newsbeat.services.ArticleItemDeserializer.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(imageItemDeserializer);
  }

  @Override
  public bbc.newsbeat.services.ArticleItemDeserializer get() {
    // Valid only after attach; before it, imageItemDeserializer is null.
    bbc.newsbeat.services.ArticleItemDeserializer result = new bbc.newsbeat.services.ArticleItemDeserializer(imageItemDeserializer.get());
    return result;
  }

}
