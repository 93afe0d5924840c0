package bbc.newsbeat.android;

import bbc.newsbeat.android.echo.EchoWrapper;
import bbc.newsbeat.android.index.IndexPagerAdapter;
import bbc.newsbeat.android.versionchecking.VersionChecker;
import bbc.newsbeat.repositories.preloading.DataLoader;
import bbc.newsbeat.services.ActionBarMenuIntentProvider;
import bbc.newsbeat.services.GifImageViewFactory;
import bbc.newsbeat.uihelpers.TypefaceProvider;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binder<MainActivity>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 *
 * <ul>
 *   <li>Injecting the annotated constructor and fields
 *   <li>Delegating to the supertype's Binder>
 * </ul>
 */
public final class MainActivity$$InjectAdapter extends Binding<MainActivity> implements Provider<MainActivity>, MembersInjector<MainActivity> {
  private Binding<IndexPagerAdapter> indexTabAdapter;
  private Binding<TypefaceProvider> typefaceProvider;
  private Binding<EchoWrapper> echo;
  private Binding<GifImageViewFactory> gifImageViewFactory;
  private Binding<VersionChecker> versionChecker;
  private Binding<DataLoader> dataLoader;
  private Binding<ActionBarMenuIntentProvider> intentProvider;
  private Binding<NewsbeatBaseActivity> supertype;

  public MainActivity$$InjectAdapter() {
    // Provides MainActivity by its class key, and also injects members under the members/ key.
    super("bbc.newsbeat.android.MainActivity", "members/bbc.newsbeat.android.MainActivity", false, MainActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    indexTabAdapter = (Binding<IndexPagerAdapter>) linker.requestBinding("bbc.newsbeat.android.index.IndexPagerAdapter", MainActivity.class, getClass().getClassLoader());
    typefaceProvider = (Binding<TypefaceProvider>) linker.requestBinding("bbc.newsbeat.uihelpers.TypefaceProvider", MainActivity.class, getClass().getClassLoader());
    echo = (Binding<EchoWrapper>) linker.requestBinding("bbc.newsbeat.android.echo.EchoWrapper", MainActivity.class, getClass().getClassLoader());
    gifImageViewFactory = (Binding<GifImageViewFactory>) linker.requestBinding("bbc.newsbeat.services.GifImageViewFactory", MainActivity.class, getClass().getClassLoader());
    versionChecker = (Binding<VersionChecker>) linker.requestBinding("bbc.newsbeat.android.versionchecking.VersionChecker", MainActivity.class, getClass().getClassLoader());
    dataLoader = (Binding<DataLoader>) linker.requestBinding("bbc.newsbeat.repositories.preloading.DataLoader", MainActivity.class, getClass().getClassLoader());
    intentProvider = (Binding<ActionBarMenuIntentProvider>) linker.requestBinding("bbc.newsbeat.services.ActionBarMenuIntentProvider", MainActivity.class, getClass().getClassLoader());
    // The trailing flags request a members-only binding for the supertype.
    supertype = (Binding<NewsbeatBaseActivity>) linker.requestBinding("members/bbc.newsbeat.android.NewsbeatBaseActivity", MainActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to gather the complete list of bindings/providers at
   * run time.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding here is used for member injection only; none come from constructor parameters,
    // so getBindings stays empty.
    injectMembersBindings.add(indexTabAdapter);
    injectMembersBindings.add(typefaceProvider);
    injectMembersBindings.add(echo);
    injectMembersBindings.add(gifImageViewFactory);
    injectMembersBindings.add(versionChecker);
    injectMembersBindings.add(dataLoader);
    injectMembersBindings.add(intentProvider);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns the fully injected instance per the our field/constructor/supertype
   * bindings.
   */
  @Override public MainActivity get() {
    // Built with the no-argument constructor, then filled field by field.
    MainActivity result = new MainActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * delegating to the supertype's {@code Binding<InjectedClass>} instance.
   *
   * @param object object to inject.  Must be non null.
   */
  @Override public void injectMembers(MainActivity object) {
    // Fields are written directly, so they must stay non-private and in this package.
    object.indexTabAdapter = indexTabAdapter.get();
    object.typefaceProvider = typefaceProvider.get();
    object.echo = echo.get();
    object.gifImageViewFactory = gifImageViewFactory.get();
    object.versionChecker = versionChecker.get();
    object.dataLoader = dataLoader.get();
    object.intentProvider = intentProvider.get();
    // Supertype fields are injected last; the supertype echo and intentProvider fields are filled
    // from their own bindings.
    supertype.injectMembers(object);
  }
}
