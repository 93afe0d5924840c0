/*
 * ButterKnife view injector for TitleViewHolder: inject finds the title container, its text view
 * and its chevron image by resource id and casts each into the matching field, throwing if any is
 * missing, and reset sets all three back to null.
 */
package bbc.newsbeat.android.index.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bbc.newsbeat.android.R;

import butterknife.ButterKnife;

public class TitleViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final bbc.newsbeat.android.index.holders.TitleViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'overallTitle'");
    target.overallTitle = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'text'");
    target.text = (TextView) view;
    view = finder.findRequiredView(source, R.id.title_chevron, "field 'chevron'");
    target.chevron = (ImageView) view;
  }

  public static void reset(bbc.newsbeat.android.index.holders.TitleViewHolder target) {
    target.overallTitle = null;
    target.text = null;
    target.chevron = null;
  }
}
