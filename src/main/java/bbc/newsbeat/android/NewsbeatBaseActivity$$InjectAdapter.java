package bbc.newsbeat.android;

import bbc.newsbeat.android.echo.EchoWrapper;
import bbc.newsbeat.services.ActionBarMenuIntentProvider;
import bbc.newsbeat.services.ChartbeatWrapper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code Binder<NewsbeatBaseActivity>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 *
 * <ul>
 *   <li>Injecting the annotated fields
 *   <li>Delegating to the supertype's Binder>
 * </ul>
 */
public final class NewsbeatBaseActivity$$InjectAdapter extends Binding<NewsbeatBaseActivity> implements MembersInjector<NewsbeatBaseActivity> {
  private Binding<EchoWrapper> echo;
  private Binding<ChartbeatWrapper> chartbeat;
  private Binding<ActionBarMenuIntentProvider> intentProvider;
  private Binding<ConfigManager> configManager;
  private Binding<InjectableActivity> supertype;

  public NewsbeatBaseActivity$$InjectAdapter() {
    // A null provide key means this class can only have members injected and is never constructed
    // here, which fits an abstract class.
    super(null, "members/bbc.newsbeat.android.NewsbeatBaseActivity", false, NewsbeatBaseActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    echo = (Binding<EchoWrapper>) linker.requestBinding("bbc.newsbeat.android.echo.EchoWrapper", NewsbeatBaseActivity.class, getClass().getClassLoader());
    chartbeat = (Binding<ChartbeatWrapper>) linker.requestBinding("bbc.newsbeat.services.ChartbeatWrapper", NewsbeatBaseActivity.class, getClass().getClassLoader());
    intentProvider = (Binding<ActionBarMenuIntentProvider>) linker.requestBinding("bbc.newsbeat.services.ActionBarMenuIntentProvider", NewsbeatBaseActivity.class, getClass().getClassLoader());
    configManager = (Binding<ConfigManager>) linker.requestBinding("bbc.newsbeat.android.ConfigManager", NewsbeatBaseActivity.class, getClass().getClassLoader());
    // Requests a members-only binding for InjectableActivity so injection continues up the class
    // chain.
    supertype = (Binding<InjectableActivity>) linker.requestBinding("members/bbc.newsbeat.android.InjectableActivity", NewsbeatBaseActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to gather the complete list of bindings/providers at
   * run time.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All dependencies are member bindings; none are constructor bindings.
    injectMembersBindings.add(echo);
    injectMembersBindings.add(chartbeat);
    injectMembersBindings.add(intentProvider);
    injectMembersBindings.add(configManager);
    injectMembersBindings.add(supertype);
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * delegating to the supertype's {@code Binding<InjectedClass>} instance.
   *
   * @param object object to inject.  Must be non null.
   */
  @Override public void injectMembers(NewsbeatBaseActivity object) {
    object.echo = echo.get();
    object.chartbeat = chartbeat.get();
    object.intentProvider = intentProvider.get();
    object.configManager = configManager.get();
    // Superclass members are injected after this class's own fields.
    supertype.injectMembers(object);
  }
}
