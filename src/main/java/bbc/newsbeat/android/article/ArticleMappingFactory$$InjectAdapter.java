/*
 * Builds ArticleMappingFactory by constructor injection. attach resolves the view holder factory
 * and config bindings, getDependencies lists both as construction dependencies, and get passes
 * their current values to the constructor. attach must run first, since get dereferences both
 * binding fields.
 */
package bbc.newsbeat.android.article;

import bbc.newsbeat.android.article.viewholders.ViewHolderFactory;
import bbc.newsbeat.config.ApplicationConfig;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Simple constructor injection binding for {@link ArticleMappingFactory}
 */
public final class ArticleMappingFactory$$InjectAdapter extends Binding<ArticleMappingFactory> implements Provider<ArticleMappingFactory> {

    private Binding<ViewHolderFactory> viewHolderFactory;
    private Binding<ApplicationConfig> config;

    public ArticleMappingFactory$$InjectAdapter() {
        super("bbc.newsbeat.android.article.ArticleMappingFactory",
                "members/bbc.newsbeat.android.article.ArticleMappingFactory",
                false,
                ArticleMappingFactory.class);
    }

    @Override
    public void attach(Linker linker) {
        viewHolderFactory = (Binding<ViewHolderFactory>) linker.requestBinding("bbc.newsbeat.android.article.viewholders.ViewHolderFactory", ArticleMappingFactory.class, getClass().getClassLoader());
        config = (Binding<ApplicationConfig>) linker.requestBinding("bbc.newsbeat.config.ApplicationConfig", ArticleMappingFactory.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Both go into getBindings because they feed the constructor; the members set is left
        // empty because the class has no injected fields.
        getBindings.add(viewHolderFactory);
        getBindings.add(config);
    }

    @Override
    public ArticleMappingFactory get() {
        // With the singleton flag false in the constructor call, every get returns a new factory.
        ArticleMappingFactory result = new ArticleMappingFactory(viewHolderFactory.get(), config.get());
        return result;
    }
}
