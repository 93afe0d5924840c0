/*
 * ButterKnife view injector for ShowMoreViewHolder: inject finds the show_more_button view in the
 * source and casts it into showMoreButton, throwing if the view is absent, and reset clears the
 * field.
 */
package bbc.newsbeat.android.index.holders;

import android.view.View;
import android.widget.Button;

import bbc.newsbeat.android.R;

import butterknife.ButterKnife;

public class ShowMoreViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final bbc.newsbeat.android.index.holders.ShowMoreViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.show_more_button, "field 'showMoreButton'");
    target.showMoreButton = (Button) view;
  }

  public static void reset(bbc.newsbeat.android.index.holders.ShowMoreViewHolder target) {
    target.showMoreButton = null;
  }
}
