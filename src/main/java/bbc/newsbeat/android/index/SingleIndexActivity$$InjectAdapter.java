/*
 * Lets the dependency graph create and inject SingleIndexActivity. attach must run first: it
 * resolves five field bindings plus the members binding of NewsbeatBaseActivity. getDependencies
 * reports all six as members-injection dependencies. injectMembers assigns the five fields, then
 * hands the same object to the supertype binding so the base-class fields are filled too. get
 * builds an instance with the no-argument constructor and injects it.
 */
package bbc.newsbeat.android.index;

import bbc.newsbeat.android.NewsbeatBaseActivity;
import bbc.newsbeat.android.ShareIntentCreator;
import bbc.newsbeat.android.echo.EchoWrapper;
import bbc.newsbeat.services.ChartbeatWrapper;
import bbc.newsbeat.uihelpers.TypefaceProvider;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class SingleIndexActivity$$InjectAdapter extends Binding<SingleIndexActivity> implements Provider<SingleIndexActivity>, MembersInjector<SingleIndexActivity> {
  private Binding<ShareIntentCreator> shareIntentCreator;
  private Binding<IndexAdapter> indexAdapter;
  private Binding<TypefaceProvider> typefaceProvider;
  private Binding<EchoWrapper> echo;
  private Binding<ChartbeatWrapper> chartbeat;
  private Binding<NewsbeatBaseActivity> supertype;

  public SingleIndexActivity$$InjectAdapter() {
    // The members/ key is the one used for field injection. The false argument creates the binding
    // without singleton behaviour.
    super("bbc.newsbeat.android.index.SingleIndexActivity", "members/bbc.newsbeat.android.index.SingleIndexActivity", false, SingleIndexActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    shareIntentCreator = (Binding<ShareIntentCreator>) linker.requestBinding("bbc.newsbeat.android.ShareIntentCreator", SingleIndexActivity.class, getClass().getClassLoader());
    indexAdapter = (Binding<IndexAdapter>) linker.requestBinding("bbc.newsbeat.android.index.IndexAdapter", SingleIndexActivity.class, getClass().getClassLoader());
    typefaceProvider = (Binding<TypefaceProvider>) linker.requestBinding("bbc.newsbeat.uihelpers.TypefaceProvider", SingleIndexActivity.class, getClass().getClassLoader());
    echo = (Binding<EchoWrapper>) linker.requestBinding("bbc.newsbeat.android.echo.EchoWrapper", SingleIndexActivity.class, getClass().getClassLoader());
    chartbeat = (Binding<ChartbeatWrapper>) linker.requestBinding("bbc.newsbeat.services.ChartbeatWrapper", SingleIndexActivity.class, getClass().getClassLoader());
    // The members/ key asks for NewsbeatBaseActivity's field injector, not a way to construct one,
    // so the base class's own @Inject fields can be filled on this subclass instance.
    supertype = (Binding<NewsbeatBaseActivity>) linker.requestBinding("members/bbc.newsbeat.android.NewsbeatBaseActivity", SingleIndexActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect dependencies.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All six go in injectMembersBindings and none in getBindings, because nothing is passed to a
    // constructor.
    injectMembersBindings.add(shareIntentCreator);
    injectMembersBindings.add(indexAdapter);
    injectMembersBindings.add(typefaceProvider);
    injectMembersBindings.add(echo);
    injectMembersBindings.add(chartbeat);
    injectMembersBindings.add(supertype);
  }

  /**
   * Used internally to create instances. Requires that {@link #attach} is
   * invoked for dependencies.
   */
  @Override public SingleIndexActivity get() {
    SingleIndexActivity result = new SingleIndexActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Used internally to inject fields. Requires that {@link #attach} is invoked for
   * dependencies.
   */
  @Override public void injectMembers(SingleIndexActivity object) {
    object.shareIntentCreator = shareIntentCreator.get();
    object.indexAdapter = indexAdapter.get();
    object.typefaceProvider = typefaceProvider.get();
    object.echo = echo.get();
    object.chartbeat = chartbeat.get();
    // Base-class fields are filled last, through the parent's members binding, on the same object.
    supertype.injectMembers(object);
  }
}
