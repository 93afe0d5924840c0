/*
 * Looks up the card's placeholder image, play icon and caption in the given source and assigns
 * them to the holder's fields. It fails, naming the field, if any view is absent. reset clears the
 * same three fields to null.
 */
package bbc.newsbeat.android.article.viewholders.smp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bbc.newsbeat.android.R;

import butterknife.ButterKnife;

public class SmpVideoViewHolderBase$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, SmpVideoViewHolderBase target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.video_placeholder_image, "field 'placeholder'");
    target.placeholder = (ImageView) view;
    view = finder.findRequiredView(source, R.id.smp_play, "field 'smp_play_icon'");
    target.smp_play_icon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.video_caption_text, "field 'caption'");
    target.caption = (TextView) view;
  }

  public static void reset(SmpVideoViewHolderBase target) {
    target.placeholder = null;
    target.smp_play_icon = null;
    target.caption = null;
  }
}
