/*
 * Binds views from MainActivity's inflated layout into its fields by id through the finder, and
 * reset nulls the same four fields so the activity stops holding them.
 */
package bbc.newsbeat.android;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class MainActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MainActivity target, Object source) {
    View view;
    // Each lookup is required, so a layout lacking any of these ids fails here instead of leaving
    // a null field.
    view = finder.findRequiredView(source, R.id.fragment_container, "field 'viewPager'");
    target.viewPager = (ViewPager) view;
    // Array order fixes the tab indexes MainActivity uses: latest 0, popular 1, topics 2. The
    // horizontal separators follow the same order, and the two vertical separators sit between
    // neighbouring tabs.
    target.tabs = ButterKnife.Finder.arrayOf(
        (TextView) finder.findRequiredView(source, R.id.latest_tab, "tabs"),
        (TextView) finder.findRequiredView(source, R.id.popular_tab, "tabs"),
        (TextView) finder.findRequiredView(source, R.id.topics_tab, "tabs")
      );
    target.tabHorizontalSeparators = ButterKnife.Finder.arrayOf(
        finder.findRequiredView(source, R.id.latest_horizontal_separator, "tabHorizontalSeparators"),
        finder.findRequiredView(source, R.id.popular_horizontal_separator, "tabHorizontalSeparators"),
        finder.findRequiredView(source, R.id.topics_horizontal_separator, "tabHorizontalSeparators")
      );
    target.tabVerticalSeparators = ButterKnife.Finder.arrayOf(
        finder.findRequiredView(source, R.id.first_vertical_separator, "tabVerticalSeparators"),
        finder.findRequiredView(source, R.id.second_vertical_separator, "tabVerticalSeparators")
      );
  }

  public static void reset(MainActivity target) {
    target.viewPager = null;
    target.tabs = null;
    target.tabHorizontalSeparators = null;
    target.tabVerticalSeparators = null;
  }
}
