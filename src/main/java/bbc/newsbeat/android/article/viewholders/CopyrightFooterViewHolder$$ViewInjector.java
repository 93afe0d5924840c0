package bbc.newsbeat.android.article.viewholders;

import android.view.View;
import android.widget.TextView;

import bbc.newsbeat.android.R;

import butterknife.ButterKnife;

/**
 * Binds the footer's single text view by resource id.
 */
public class CopyrightFooterViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final bbc.newsbeat.android.article.viewholders.CopyrightFooterViewHolder target, Object source) {
    View view;
    // Fails with the quoted field name if the id is missing.
    view = finder.findRequiredView(source, R.id.copyright_text, "field 'textView'");
    target.textView = (android.widget.TextView) view;
  }

  /**
   * Clears the bound view.
   */
  public static void reset(bbc.newsbeat.android.article.viewholders.CopyrightFooterViewHolder target) {
    target.textView = null;
  }
}
