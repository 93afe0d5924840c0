package bbc.newsbeat.helpers;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@link ImageWidthCalculator}.
 */
public final class ImageWidthCalculator$$InjectAdapter
    extends Binding<ImageWidthCalculator>
    implements Provider<ImageWidthCalculator> {

  /**
   * Filled by attach; get must not run before linking.
   */
  private Binding<Context> context;

  public ImageWidthCalculator$$InjectAdapter() {
    // The false flag marks this binding as not a singleton, so every get builds a new calculator.
    super("bbc.newsbeat.helpers.ImageWidthCalculator", "members/bbc.newsbeat.helpers.ImageWidthCalculator", false, ImageWidthCalculator.class);

  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    // The key must match the ForActivity qualifier on the constructor parameter, or linking fails
    // to find the Context.
    context = (Binding<Context>) linker.requestBinding("@bbc.newsbeat.qualifiers.ForActivity()/android.content.Context", ImageWidthCalculator.class, getClass().getClassLoader());
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only the constructor dependency is reported; there are no injected members.
    getBindings.add(context);
  }

  /**
   * Returns the fully provisioned instance satisfying the contract for
   * {@link Provider#get()}.
   */
  @Override
  public ImageWidthCalculator get() {
    // Reads the Context binding on each call, so each instance measures the display of the current
    // activity context.
    ImageWidthCalculator result = new ImageWidthCalculator(context.get());
    return result;
  }

}
