/*
 * Binds the five view fields of ArticleFragment to views found by id under a source view, and
 * clears them again. findRequiredView fails when an id is missing, so the layout must contain all
 * five.
 */
package bbc.newsbeat.android.article;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bbc.newsbeat.android.R;

import butterknife.ButterKnife;

import com.nirhart.parallaxscroll.views.ParallaxListView;

public class ArticleFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ArticleFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.article_items_list, "field 'articleItems'");
    // Each cast assumes the view under that id has the field's type; any other widget type fails
    // here with a ClassCastException.
    target.articleItems = (ParallaxListView) view;
    view = finder.findRequiredView(source, R.id.article_layout, "field 'articleLayout'");
    target.articleLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.error_page, "field 'errorPage'");
    target.errorPage = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.error_page_heading, "field 'errorPageHeading'");
    target.errorPageHeading = (TextView) view;
    view = finder.findRequiredView(source, R.id.error_page_text, "field 'errorPageText'");
    target.errorPageText = (TextView) view;
  }

  /**
   * Drops the view references so the fragment no longer holds torn-down views; they stay null
   * until inject runs again.
   */
  public static void reset(ArticleFragment target) {
    target.articleItems = null;
    target.articleLayout = null;
    target.errorPage = null;
    target.errorPageHeading = null;
    target.errorPageText = null;
  }
}
