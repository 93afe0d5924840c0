/*
 * ButterKnife view binding for ArticleActivity. inject looks up the article_pager view in source
 * and stores it as the activity's ViewPager, and reset clears that field again.
 */
package bbc.newsbeat.android.article;

import android.support.v4.view.ViewPager;
import android.view.View;

import bbc.newsbeat.android.R;

import butterknife.ButterKnife;

/** Injector for bbc.newsbeat.android.article.ArticleActivity */
public class ArticleActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final bbc.newsbeat.android.article.ArticleActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.article_pager, "field 'viewPager'");
    target.viewPager = (ViewPager) view;
  }

  public static void reset(bbc.newsbeat.android.article.ArticleActivity target) {
    target.viewPager = null;
  }
}
