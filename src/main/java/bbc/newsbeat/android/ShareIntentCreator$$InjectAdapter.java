/*
 * Builds ShareIntentCreator instances for the Dagger object graph. attach() must run before get(),
 * because get() reads the ApplicationConfig binding that attach() stores, and getDependencies()
 * reports that same binding to the linker.
 */
package bbc.newsbeat.android;

import bbc.newsbeat.config.ApplicationConfig;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manifest of {@code bbc.newsbeat.android.ShareIntentCreator} and its dependencies.
 */
public final class ShareIntentCreator$$InjectAdapter extends Binding<ShareIntentCreator>
        implements Provider<ShareIntentCreator> {
    /**
     * Null until attach() runs; get() dereferences it.
     */
    private Binding<ApplicationConfig> config;

    public ShareIntentCreator$$InjectAdapter() {
        // The false flag marks the binding as non-singleton, so every get() call constructs a
        // fresh creator.
        super("bbc.newsbeat.android.ShareIntentCreator", "members/bbc.newsbeat.android.ShareIntentCreator",
                false, ShareIntentCreator.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        // Asks the linker for the binding keyed by ApplicationConfig's fully qualified name,
        // naming ShareIntentCreator as the class that requires it.
        config =
                (Binding<ApplicationConfig>) linker.requestBinding("bbc.newsbeat.config.ApplicationConfig",
                        ShareIntentCreator.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Listed as a get-time dependency; there is no member injection, so the second set stays
        // untouched.
        getBindings.add(config);
    }

    @Override
    public ShareIntentCreator get() {
        ShareIntentCreator result = new ShareIntentCreator(config.get());
        return result;
    }
}
