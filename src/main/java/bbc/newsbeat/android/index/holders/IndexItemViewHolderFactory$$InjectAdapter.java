/*
 * Dagger binding that builds an IndexItemViewHolderFactory through its eleven-argument
 * constructor. The Linker first calls attach, which looks up one dependency binding for each
 * constructor parameter by its string key. getDependencies then reports those same bindings to the
 * graph. Only after that may get run, since it reads each binding's value. The fields stay null
 * until attach runs, so get would fail on them before then.
 */
package bbc.newsbeat.android.index.holders;

import android.content.Context;

import bbc.newsbeat.android.TimestampFormatter;
import bbc.newsbeat.android.echo.EchoWrapper;
import bbc.newsbeat.android.index.ArticleOpener;
import bbc.newsbeat.config.ApplicationConfig;
import bbc.newsbeat.helpers.ImageWidthCalculator;
import bbc.newsbeat.services.ImageLoader;
import bbc.newsbeat.services.ScrollStateService;
import bbc.newsbeat.services.TopicAggregationPageLoader;
import bbc.newsbeat.uihelpers.TypefaceProvider;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@link IndexItemViewHolderFactory}.
 */
public final class IndexItemViewHolderFactory$$InjectAdapter extends Binding<IndexItemViewHolderFactory>
    implements Provider<IndexItemViewHolderFactory> {
  /**
   * There is one binding per constructor parameter, each filled by attach and read in get; the
   * Binding<Integer> supplies the int layout id, which is unboxed when passed on.
   */
  private Binding<Context> context;
  private Binding<TypefaceProvider> typefaceProvider;
  private Binding<ImageLoader> imageLoader;
  private Binding<TimestampFormatter> timestampFormatter;
  private Binding<EchoWrapper> echo;
  private Binding<ApplicationConfig> appConfig;
  private Binding<Integer> cardTemplateLayoutId;
  private Binding<TopicAggregationPageLoader> topicAggregationPageLoader;
  private Binding<ArticleOpener> articleOpener;
  private Binding<ScrollStateService> scrollStateService;
  private Binding<ImageWidthCalculator> imageWidthCalculator;

  /**
   * Registers the provide key and the members key for the factory type. The false argument marks
   * this binding as not a singleton, and the class is recorded as the one that requires it.
   */
  public IndexItemViewHolderFactory$$InjectAdapter() {
    super("bbc.newsbeat.android.index.holders.IndexItemViewHolderFactory", "members/bbc.newsbeat.android.index.holders.IndexItemViewHolderFactory", false, IndexItemViewHolderFactory.class);
  }

  @Override
  public void attach(Linker linker) {
    // A qualified key puts the qualifier annotation before the type name, so this asks for the
    // Context bound under ForActivity rather than an unqualified Context.
    context = (Binding<Context>) linker.requestBinding("@bbc.newsbeat.qualifiers.ForActivity()/android.content.Context", IndexItemViewHolderFactory.class, getClass().getClassLoader());
    typefaceProvider = (Binding<TypefaceProvider>) linker.requestBinding("bbc.newsbeat.uihelpers.TypefaceProvider", IndexItemViewHolderFactory.class, getClass().getClassLoader());
    imageLoader = (Binding<ImageLoader>) linker.requestBinding("bbc.newsbeat.services.ImageLoader", IndexItemViewHolderFactory.class, getClass().getClassLoader());
    timestampFormatter = (Binding<TimestampFormatter>) linker.requestBinding("bbc.newsbeat.android.TimestampFormatter", IndexItemViewHolderFactory.class, getClass().getClassLoader());
    echo = (Binding<EchoWrapper>) linker.requestBinding("bbc.newsbeat.android.echo.EchoWrapper", IndexItemViewHolderFactory.class, getClass().getClassLoader());
    appConfig = (Binding<ApplicationConfig>) linker.requestBinding("bbc.newsbeat.config.ApplicationConfig", IndexItemViewHolderFactory.class, getClass().getClassLoader());
    // The card layout resource id is requested under the ForCardView qualifier; a plain Integer
    // binding would not match this key.
    cardTemplateLayoutId = (Binding<Integer>) linker.requestBinding("@bbc.newsbeat.qualifiers.ForCardView()/java.lang.Integer", IndexItemViewHolderFactory.class, getClass().getClassLoader());
    topicAggregationPageLoader = (Binding<TopicAggregationPageLoader>) linker.requestBinding("bbc.newsbeat.services.TopicAggregationPageLoader", IndexItemViewHolderFactory.class, getClass().getClassLoader());
    articleOpener = (Binding<ArticleOpener>) linker.requestBinding("bbc.newsbeat.android.index.ArticleOpener", IndexItemViewHolderFactory.class, getClass().getClassLoader());
    scrollStateService = (Binding<ScrollStateService>) linker.requestBinding("bbc.newsbeat.services.ScrollStateService", IndexItemViewHolderFactory.class, getClass().getClassLoader());
    imageWidthCalculator = (Binding<ImageWidthCalculator>) linker.requestBinding("bbc.newsbeat.helpers.ImageWidthCalculator", IndexItemViewHolderFactory.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(context);
    getBindings.add(typefaceProvider);
    getBindings.add(imageLoader);
    getBindings.add(timestampFormatter);
    getBindings.add(echo);
    getBindings.add(appConfig);
    getBindings.add(cardTemplateLayoutId);
    getBindings.add(topicAggregationPageLoader);
    getBindings.add(articleOpener);
    getBindings.add(scrollStateService);
    getBindings.add(imageWidthCalculator);
  }

  @Override
  public IndexItemViewHolderFactory get() {
    // Arguments must follow the constructor's parameter order. Each call creates a fresh factory,
    // and a null Integer from cardTemplateLayoutId would throw when unboxed to int.
    IndexItemViewHolderFactory result = new IndexItemViewHolderFactory(context.get(), typefaceProvider.get(), imageLoader.get(), timestampFormatter.get(), echo.get(), appConfig.get(), cardTemplateLayoutId.get(), topicAggregationPageLoader.get(), articleOpener.get(), scrollStateService.get(), imageWidthCalculator.get());
    return result;
  }
}
