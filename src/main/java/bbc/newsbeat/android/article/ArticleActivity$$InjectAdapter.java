/*
 * Dagger binding that builds an ArticleActivity and fills its fields. attach asks the linker for
 * the TypefaceProvider and EchoWrapper bindings and the members binding of NewsbeatBaseActivity.
 * It must run before get or injectMembers, since both read those fields. get creates the activity
 * with its no-argument constructor and hands it to injectMembers.
 */
package bbc.newsbeat.android.article;

import bbc.newsbeat.android.NewsbeatBaseActivity;
import bbc.newsbeat.android.echo.EchoWrapper;
import bbc.newsbeat.uihelpers.TypefaceProvider;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@code
 * bbc&#47;newsbeat&#47;android&#47;article&#47;ArticleActivity}
 */
public final class ArticleActivity$$InjectAdapter extends Binding<ArticleActivity> implements Provider<ArticleActivity>, MembersInjector<ArticleActivity> {
  private Binding<TypefaceProvider> typefaceProvider;
  private Binding<EchoWrapper> echo;
  private Binding<NewsbeatBaseActivity> supertype;

  public ArticleActivity$$InjectAdapter() {
    // Registers both the provide key and the members key for ArticleActivity, and passes false so
    // the binding is not marked singleton.
    super("bbc.newsbeat.android.article.ArticleActivity", "members/bbc.newsbeat.android.article.ArticleActivity", false, ArticleActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    typefaceProvider = (Binding<TypefaceProvider>) linker.requestBinding("bbc.newsbeat.uihelpers.TypefaceProvider", ArticleActivity.class, getClass().getClassLoader());
    echo = (Binding<EchoWrapper>) linker.requestBinding("bbc.newsbeat.android.echo.EchoWrapper", ArticleActivity.class, getClass().getClassLoader());
    // Uses the members key, so the parent's injectable fields are filled on this same object and
    // no separate NewsbeatBaseActivity is built.
    supertype = (Binding<NewsbeatBaseActivity>) linker.requestBinding("members/bbc.newsbeat.android.NewsbeatBaseActivity", ArticleActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three go to the members set and none to the get set, because construction takes no
    // arguments.
    injectMembersBindings.add(typefaceProvider);
    injectMembersBindings.add(echo);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ArticleActivity get() {
    ArticleActivity result = new ArticleActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ArticleActivity object) {
    object.typefaceProvider = typefaceProvider.get();
    object.echo = echo.get();
    // The subclass fields are set first, and then the parent's members are injected onto the same
    // instance.
    supertype.injectMembers(object);
  }

}
