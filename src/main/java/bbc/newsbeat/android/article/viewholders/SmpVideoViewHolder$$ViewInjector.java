/*
 * Binds the three required views of an SmpVideoViewHolder (the placeholder image, the play icon
 * and the caption text) by resource id, and clears them in reset. A layout lacking any of these
 * ids fails at binding time rather than later, when the holder uses the view.
 */
package bbc.newsbeat.android.article.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bbc.newsbeat.android.R;

import butterknife.ButterKnife;

public class SmpVideoViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final bbc.newsbeat.android.article.viewholders.SmpVideoViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.video_placeholder_image, "field 'placeholder'");
    target.placeholder = (ImageView) view;
    view = finder.findRequiredView(source, R.id.smp_play, "field 'smp_play_icon'");
    target.smp_play_icon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.video_caption_text, "field 'caption'");
    target.caption = (TextView) view;
  }

  public static void reset(bbc.newsbeat.android.article.viewholders.SmpVideoViewHolder target) {
    target.placeholder = null;
    target.smp_play_icon = null;
    target.caption = null;
  }
}
