/*
 * Registers ApplicationModule's single provider, the application Context qualified with
 * @ForApplication, and declares Newsbeat and ScrollStateService as its injection targets. Unlike
 * the activity adapter it includes no other modules, and it is also marked complete and library.
 */
package bbc.newsbeat.android;

import android.content.Context;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@link ModuleAdapter} for {@link ApplicationModule}.
 */
public final class ApplicationModule$$ModuleAdapter extends ModuleAdapter<ApplicationModule> {
  private static final String[] INJECTS = { "members/bbc.newsbeat.android.Newsbeat", "members/bbc.newsbeat.services.ScrollStateService", };
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {
  };
  private static final Class<?>[] INCLUDES = new Class<?>[] {
  };

  public ApplicationModule$$ModuleAdapter() {
    super(ApplicationModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override public void getBindings(BindingsGroup map, ApplicationModule module) {
    map.contributeProvidesBinding("@bbc.newsbeat.qualifiers.ForApplication()/android.content.Context", new ProvideContextProvidesAdapter(module));
  }

  /**
   * A {@link ProvidesBinding @Provides} method for {@link ApplicationModule#provideContext}.
   */
  public static final class ProvideContextProvidesAdapter extends ProvidesBinding<Context> implements Provider<Context> {
    private final ApplicationModule module;

    public ProvideContextProvidesAdapter(ApplicationModule module) {
      // The second argument true marks the binding singleton, matching @Singleton on
      // provideContext, so the graph keeps the first result and returns it for later requests.
      super("@bbc.newsbeat.qualifiers.ForApplication()/android.content.Context", true, "bbc.newsbeat.android.ApplicationModule", "provideContext");
      this.module = module;
      setLibrary(true);
    }

    @Override public Context get() {
      return module.provideContext();
    }
  }
}
