/*
 * Dagger binding that creates an ArticleAdapter through its injected constructor. attach asks the
 * linker for the ArticleMappingFactory binding, and each get passes that binding's value into a
 * new adapter.
 */
package bbc.newsbeat.android.article;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@code
 * bbc&#47;newsbeat&#47;android&#47;article&#47;ArticleAdapter}
 */
public final class ArticleAdapter$$InjectAdapter extends Binding<ArticleAdapter> implements Provider<ArticleAdapter> {
  private Binding<ArticleMappingFactory> articleMappingFactory;

  public ArticleAdapter$$InjectAdapter() {
    super("bbc.newsbeat.android.article.ArticleAdapter", "members/bbc.newsbeat.android.article.ArticleAdapter", false, ArticleAdapter.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    articleMappingFactory = (Binding<ArticleMappingFactory>) linker.requestBinding("bbc.newsbeat.android.article.ArticleMappingFactory", ArticleAdapter.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Listed as a get dependency because the constructor needs it; there are no injected fields,
    // so the members set stays empty.
    getBindings.add(articleMappingFactory);
  }

  @Override
  public ArticleAdapter get() {
    ArticleAdapter result = new ArticleAdapter(articleMappingFactory.get());
    return result;
  }

}
