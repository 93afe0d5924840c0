/*
 * ButterKnife binder that puts the layout's article_webview into the holder's view field and
 * clears it on reset; findRequiredView fails if the id is absent.
 */
package bbc.newsbeat.android.article.viewholders.embedding;

import android.view.View;
import android.webkit.WebView;

import bbc.newsbeat.android.R;

import butterknife.ButterKnife;

public class IncludedHtmlViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, IncludedHtmlViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.article_webview, "field 'view'");
    target.view = (WebView) view;
  }

  public static void reset(IncludedHtmlViewHolder target) {
    target.view = null;
  }
}
