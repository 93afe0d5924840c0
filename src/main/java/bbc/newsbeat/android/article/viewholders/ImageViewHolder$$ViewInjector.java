/*
 * Wires an ImageViewHolder's two view fields to views looked up by id in a source, and sets them
 * back to null in reset.
 */
package bbc.newsbeat.android.article.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bbc.newsbeat.android.R;

import butterknife.ButterKnife;

public class ImageViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final bbc.newsbeat.android.article.viewholders.ImageViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.article_image, "field 'imageView'");
    target.imageView = (ImageView) view;
    // The caption is optional: a missing id leaves captionView null, and ImageViewHolder checks
    // for that before using it.
    view = finder.findOptionalView(source, R.id.article_caption);
    target.captionView = (TextView) view;
  }

  public static void reset(bbc.newsbeat.android.article.viewholders.ImageViewHolder target) {
    target.imageView = null;
    target.captionView = null;
  }
}
