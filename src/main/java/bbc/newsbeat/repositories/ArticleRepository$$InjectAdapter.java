package bbc.newsbeat.repositories;

import bbc.newsbeat.config.ApplicationConfig;
import bbc.newsbeat.services.ArticleService;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@link ArticleRepository}.
 */
public final class ArticleRepository$$InjectAdapter
    extends Binding<ArticleRepository>
    implements Provider<ArticleRepository> {

  /**
   * Both are null until attach links them; get relies on that having happened.
   */
  private Binding<ArticleService> articleService;
  private Binding<ApplicationConfig> config;

  public ArticleRepository$$InjectAdapter() {
    // False means not a singleton, so every get builds a new repository.
    super("bbc.newsbeat.repositories.ArticleRepository", "members/bbc.newsbeat.repositories.ArticleRepository", false, ArticleRepository.class);

  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    // The keys are the plain class names, because the constructor parameters have no qualifier.
    articleService = (Binding<ArticleService>) linker.requestBinding("bbc.newsbeat.services.ArticleService", ArticleRepository.class, getClass().getClassLoader());
    config = (Binding<ApplicationConfig>) linker.requestBinding("bbc.newsbeat.config.ApplicationConfig", ArticleRepository.class, getClass().getClassLoader());
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both constructor dependencies are reported so that cycles can be detected.
    getBindings.add(articleService);
    getBindings.add(config);
  }

  /**
   * Returns the fully provisioned instance satisfying the contract for
   * {@link Provider#get()}.
   */
  @Override
  public ArticleRepository get() {
    // Each call builds a new repository from the current bindings.
    ArticleRepository result = new ArticleRepository(articleService.get(), config.get());
    return result;
  }

}
