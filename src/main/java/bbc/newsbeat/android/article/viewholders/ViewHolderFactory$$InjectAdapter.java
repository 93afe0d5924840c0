/*
 * Supplies ViewHolderFactory instances to a Dagger 1 object graph by resolving each of the
 * factory's constructor dependencies through the linker. attach must run first: it looks up one
 * binding per constructor parameter by key and stores it in a field. getDependencies then reports
 * those same fifteen bindings so the graph can link and validate them. get reads each binding's
 * current value and passes them to the ViewHolderFactory constructor. The fields are the only
 * state; attach writes them and the other two methods read them, so calling either of those before
 * attach would meet null fields.
 */
package bbc.newsbeat.android.article.viewholders;

import android.content.Context;
import android.view.LayoutInflater;

import bbc.newsbeat.android.TimestampFormatter;
import bbc.newsbeat.android.echo.EchoWrapper;
import bbc.newsbeat.android.index.ArticleOpener;
import bbc.newsbeat.android.index.IndexAdapter;
import bbc.newsbeat.config.ApplicationConfig;
import bbc.newsbeat.helpers.ImageWidthCalculator;
import bbc.newsbeat.repositories.DataRepository;
import bbc.newsbeat.services.ImageLoader;
import bbc.newsbeat.services.ScrollStateService;
import bbc.newsbeat.services.SmpIntentCreator;
import bbc.newsbeat.services.TopicAggregationPageLoader;
import bbc.newsbeat.uihelpers.TypefaceProvider;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.Binding binding} to create instances of {@code
 * ViewHolderFactory} with their
 * dependencies injected.
 */
public final class ViewHolderFactory$$InjectAdapter extends Binding<ViewHolderFactory>
        implements Provider<ViewHolderFactory> {
    /**
     * Each field holds the resolved binding for the constructor parameter of the same name, and
     * all stay null until attach runs.
     */
    private Binding<LayoutInflater> inflater;
    private Binding<TimestampFormatter> timestampFormatter;
    private Binding<TypefaceProvider> typefaceProvider;
    private Binding<Context> context;
    private Binding<ImageLoader> imageLoader;
    private Binding<ApplicationConfig> appConfig;
    private Binding<TopicAggregationPageLoader> topicAggregationPageLoader;
    private Binding<EchoWrapper> echo;
    private Binding<ImageWidthCalculator> imageWidthCalculator;
    private Binding<IndexAdapter> indexAdapter;
    private Binding<DataRepository> dataRepository;
    private Binding<ArticleOpener> articleOpener;
    private Binding<ScrollStateService> scrollStateService;
    private Binding<SmpIntentCreator> smpIntentCreator;
    /**
     * This is held as a boxed Integer because bindings carry objects, and get unboxes it to the
     * int the constructor takes.
     */
    private Binding<Integer> cardTemplateLayoutId;

    /**
     * The first key is the one this type is provided under, and the second, with the members/
     * prefix, is its members-injection key. false marks the binding as not a singleton, and
     * ViewHolderFactory.class is the type recorded for it.
     */
    public ViewHolderFactory$$InjectAdapter() {
        super("bbc.newsbeat.android.article.viewholders.ViewHolderFactory", "members/bbc.newsbeat.android.article.viewholders.ViewHolderFactory", false, ViewHolderFactory.class);
    }

    @Override
    public void attach(Linker linker) {
        // LayoutInflater and Context are requested under the ForActivity qualifier, so they
        // resolve to the bindings with that qualifier and not to any unqualified binding of the
        // same type.
        inflater =
                (Binding<LayoutInflater>) linker.requestBinding(
                        "@bbc.newsbeat.qualifiers.ForActivity()/android.view.LayoutInflater", ViewHolderFactory.class,
                        getClass().getClassLoader());
        timestampFormatter =
                (Binding<TimestampFormatter>) linker.requestBinding("bbc.newsbeat.android.TimestampFormatter",
                        ViewHolderFactory.class, getClass().getClassLoader());
        typefaceProvider =
                (Binding<TypefaceProvider>) linker.requestBinding(
                        "bbc.newsbeat.uihelpers.TypefaceProvider", ViewHolderFactory.class,
                        getClass().getClassLoader());
        context =
                (Binding<Context>) linker.requestBinding("@bbc.newsbeat.qualifiers.ForActivity()/android.content.Context",
                        ViewHolderFactory.class, getClass().getClassLoader());
        imageLoader =
                (Binding<ImageLoader>) linker.requestBinding("bbc.newsbeat.services.ImageLoader",
                        ViewHolderFactory.class, getClass().getClassLoader());
        appConfig =
                (Binding<ApplicationConfig>) linker.requestBinding("bbc.newsbeat.config.ApplicationConfig",
                        ViewHolderFactory.class, getClass().getClassLoader());
        topicAggregationPageLoader =
                (Binding<TopicAggregationPageLoader>) linker.requestBinding(
                        "bbc.newsbeat.services.TopicAggregationPageLoader", ViewHolderFactory.class,
                        getClass().getClassLoader());
        echo =
                (Binding<EchoWrapper>) linker.requestBinding("bbc.newsbeat.android.echo.EchoWrapper",
                        ViewHolderFactory.class, getClass().getClassLoader());
        imageWidthCalculator =
                (Binding<ImageWidthCalculator>) linker.requestBinding(
                        "bbc.newsbeat.helpers.ImageWidthCalculator", ViewHolderFactory.class,
                        getClass().getClassLoader());
        indexAdapter =
                (Binding<IndexAdapter>) linker.requestBinding("bbc.newsbeat.android.index.IndexAdapter",
                        ViewHolderFactory.class, getClass().getClassLoader());
        dataRepository =
                (Binding<DataRepository>) linker.requestBinding("bbc.newsbeat.repositories.DataRepository"
                        , ViewHolderFactory.class, getClass().getClassLoader());
        articleOpener =
                (Binding<ArticleOpener>) linker.requestBinding("bbc.newsbeat.android.index.ArticleOpener",
                        ViewHolderFactory.class, getClass().getClassLoader());
        scrollStateService =
                (Binding<ScrollStateService>) linker.requestBinding(
                        "bbc.newsbeat.services.ScrollStateService", ViewHolderFactory.class,
                        getClass().getClassLoader());
        smpIntentCreator =
                (Binding<SmpIntentCreator>) linker.requestBinding("bbc.newsbeat.services.SmpIntentCreator", ViewHolderFactory.class,
                        getClass().getClassLoader());
        // The qualified ForCardView key matches the @ForCardView int parameter; a plain
        // java.lang.Integer key would name a different binding.
        cardTemplateLayoutId =
                (Binding<Integer>) linker.requestBinding("@bbc.newsbeat.qualifiers.ForCardView()/java.lang.Integer", ViewHolderFactory.class,
                        getClass().getClassLoader());
    }

    /**
     * Only getBindings is filled, because ViewHolderFactory receives everything through its
     * constructor and has no injected fields, so injectMembersBindings is left untouched. Every
     * binding added here is one set in attach, so this must run after attach.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(inflater);
        getBindings.add(timestampFormatter);
        getBindings.add(typefaceProvider);
        getBindings.add(context);
        getBindings.add(imageLoader);
        getBindings.add(appConfig);
        getBindings.add(topicAggregationPageLoader);
        getBindings.add(echo);
        getBindings.add(imageWidthCalculator);
        getBindings.add(indexAdapter);
        getBindings.add(dataRepository);
        getBindings.add(articleOpener);
        getBindings.add(scrollStateService);
        getBindings.add(smpIntentCreator);
        getBindings.add(cardTemplateLayoutId);
    }

    /**
     * Constructs a new ViewHolderFactory on every call, reading each binding's value at that
     * moment and passing the values in the constructor's parameter order.
     */
    @Override
    public ViewHolderFactory get() {
        // intValue() unboxes the layout id, so a null Integer from that binding would throw
        // NullPointerException here.
        ViewHolderFactory result =
                new ViewHolderFactory(inflater.get(), timestampFormatter.get(), typefaceProvider.get(),
                        context.get(), imageLoader.get(), appConfig.get(), topicAggregationPageLoader.get(),
                        echo.get(), imageWidthCalculator.get(), indexAdapter.get(), dataRepository.get(), articleOpener.get(), scrollStateService.get(), smpIntentCreator.get(),
                        cardTemplateLayoutId.get().intValue());
        return result;
    }
}
