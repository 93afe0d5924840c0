/*
 * Wires ArticleFragment's eight injected fields through the dependency-injection linker. attach
 * looks up one binding per field by key, and getDependencies reports all of them as member
 * dependencies rather than constructor ones, because the fragment is built with its no-argument
 * constructor. injectMembers copies each binding's current value into the matching package-private
 * field, and get combines construction with that injection. attach must run before get or
 * injectMembers, or the binding fields are still null.
 */
package bbc.newsbeat.android.article;

import bbc.newsbeat.android.ShareIntentCreator;
import bbc.newsbeat.android.article.viewholders.ViewHolderFactory;
import bbc.newsbeat.android.echo.EchoWrapper;
import bbc.newsbeat.repositories.DataRepository;
import bbc.newsbeat.services.ActionBarMenuIntentProvider;
import bbc.newsbeat.services.ChartbeatWrapper;
import bbc.newsbeat.uihelpers.TypefaceProvider;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A implementation of {@link dagger.internal.Binding} for our {@link ArticleFragment}
 */
public final class ArticleFragment$$InjectAdapter extends Binding<ArticleFragment> implements Provider<ArticleFragment>, MembersInjector<ArticleFragment> {

    /**
     * Each Binding field stays null until attach runs, and injectMembers dereferences all eight,
     * so calling it earlier throws a NullPointerException.
     */
    private Binding<DataRepository> dataRepository;
    private Binding<ArticleAdapter> articleAdapter;
    private Binding<ShareIntentCreator> shareIntentCreator;
    private Binding<EchoWrapper> echo;
    private Binding<ChartbeatWrapper> chartbeat;
    private Binding<ViewHolderFactory> viewHolderFactory;
    private Binding<ActionBarMenuIntentProvider> intentProvider;
    private Binding<TypefaceProvider> typefaceProvider;

    public ArticleFragment$$InjectAdapter() {
        // The first key is the provider key and the second the members-injection key; the false
        // flag marks the binding as not a singleton, so every get call builds a new fragment.
        super("bbc.newsbeat.android.article.ArticleFragment",
                "members/bbc.newsbeat.android.article.ArticleFragment",
                false,
                ArticleFragment.class);
    }

    @Override
    public void attach(Linker linker) {
        // The keys are fully qualified class names and must match what the object graph provides
        // or linking fails; ArticleFragment.class is passed as the class that required the
        // binding.
        dataRepository = (Binding<DataRepository>) linker.requestBinding("bbc.newsbeat.repositories.DataRepository", ArticleFragment.class, getClass().getClassLoader());
        articleAdapter = (Binding<ArticleAdapter>) linker.requestBinding("bbc.newsbeat.android.article.ArticleAdapter", ArticleFragment.class, getClass().getClassLoader());
        shareIntentCreator = (Binding<ShareIntentCreator>) linker.requestBinding("bbc.newsbeat.android.ShareIntentCreator", ArticleFragment.class, getClass().getClassLoader());
        echo = (Binding<EchoWrapper>) linker.requestBinding("bbc.newsbeat.android.echo.EchoWrapper", ArticleFragment.class, getClass().getClassLoader());
        chartbeat = (Binding<ChartbeatWrapper>) linker.requestBinding("bbc.newsbeat.services.ChartbeatWrapper", ArticleFragment.class, getClass().getClassLoader());
        viewHolderFactory = (Binding<ViewHolderFactory>) linker.requestBinding("bbc.newsbeat.android.article.viewholders.ViewHolderFactory", ArticleFragment.class, getClass().getClassLoader());
        intentProvider = (Binding<ActionBarMenuIntentProvider>) linker.requestBinding("bbc.newsbeat.services.ActionBarMenuIntentProvider", ArticleFragment.class, getClass().getClassLoader());
        typefaceProvider = (Binding<TypefaceProvider>) linker.requestBinding("bbc.newsbeat.uihelpers.TypefaceProvider", ArticleFragment.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All eight go into the members-injection set and none into getBindings, since the
        // fragment receives them through fields, not constructor arguments.
        injectMembersBindings.add(dataRepository);
        injectMembersBindings.add(articleAdapter);
        injectMembersBindings.add(shareIntentCreator);
        injectMembersBindings.add(echo);
        injectMembersBindings.add(chartbeat);
        injectMembersBindings.add(viewHolderFactory);
        injectMembersBindings.add(intentProvider);
        injectMembersBindings.add(typefaceProvider);
    }

    @Override
    public ArticleFragment get() {
        ArticleFragment result = new ArticleFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(ArticleFragment object) {
        // Each value is taken from its binding at injection time, so whether the fragment shares
        // an instance with other consumers depends on how that dependency is bound.
        object.dataRepository = dataRepository.get();
        object.articleAdapter = articleAdapter.get();
        object.shareIntentCreator = shareIntentCreator.get();
        object.echo = echo.get();
        object.chartbeat = chartbeat.get();
        object.viewHolderFactory = viewHolderFactory.get();
        object.intentProvider = intentProvider.get();
        object.typefaceProvider = typefaceProvider.get();
    }
}
