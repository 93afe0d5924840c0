/*
 * Shows one article image with an optional caption. The constructor inflates a layout, binds its
 * views with ButterKnife, stores the helpers and fills the views through updateContent.
 * updateContent can be called again later to rebind the same views to another ImageItem. Image
 * loading and the caption font sit in overridable methods, so subclasses can change them without
 * touching the rest.
 */
package bbc.newsbeat.android.article.viewholders;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bbc.newsbeat.android.R;
import bbc.newsbeat.helpers.ImageWidthCalculator;
import bbc.newsbeat.models.article.ImageItem;
import bbc.newsbeat.services.ImageLoader;
import bbc.newsbeat.uihelpers.TypefaceProvider;
import bbc.newsbeat.uihelpers.TypefaceProvider.Style;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

public class ImageViewHolder extends ViewHolder {

  protected final ImageLoader imageLoader;
  protected final TypefaceProvider typefaceProvider;
  protected final ImageWidthCalculator imageWidthCalculator;

  @InjectView(R.id.article_image) ImageView imageView;
  @InjectView(R.id.article_caption) @Optional TextView captionView;

  public ImageViewHolder(ImageItem imageItem, LayoutInflater inflater,
                         ImageLoader imageLoader, TypefaceProvider typefaceProvider, ImageWidthCalculator imageWidthCalculator) {
    this(imageItem, inflater, imageLoader, typefaceProvider, R.layout.template_article_image, imageWidthCalculator);
  }

  /**
   * Lets a subclass supply its own layout, which needs the article_image view and may leave out
   * article_caption.
   */
  protected ImageViewHolder(ImageItem imageItem, LayoutInflater inflater,
                            ImageLoader imageLoader, TypefaceProvider typefaceProvider, int layout, ImageWidthCalculator imageWidthCalculator) {
    super(inflater.inflate(layout, null));
    // Views are bound and helpers stored before updateContent runs, because it uses all of them,
    // including in any subclass override called from here.
    ButterKnife.inject(this, getView());
    this.imageLoader = imageLoader;
    this.typefaceProvider = typefaceProvider;
    this.imageWidthCalculator = imageWidthCalculator;
    updateContent(imageItem);
  }

  @Override public void updateContent(Object item) {
    ImageItem imageItem = (ImageItem) item;
    loadImage(imageItem);
    imageView.setContentDescription("Image: " + imageItem.getAltText());

    // captionView is null when the layout has no caption view, so the whole caption step is
    // skipped.
    if (captionView != null) {
      String caption = imageItem.getCaption();
      // A null or empty caption hides the view; a non-empty one shows it again, as a reused row
      // may have hidden it.
      if (caption == null || caption.equals("")) {
        captionView.setVisibility(View.GONE);
      } else {
        captionView.setVisibility(View.VISIBLE);
        captionView.setText(imageItem.getCaption());
        captionView.setContentDescription("Caption: " + imageItem.getCaption());
        captionView.setTypeface(getTypeface());
      }
    }
  }

  protected void loadImage(ImageItem imageItem) {
    int width = imageWidthCalculator.getSizeOfArticleImage();
    // The height is width*9/16 with integer division: a width of 1080 gives 9720/16 = 607.
    imageLoader.loadImageIntoView(imageView, imageItem.getImage(), width, width * 9 / 16);
  }

  protected Typeface getTypeface() {
    return typefaceProvider.getRoboto(Style.LIGHT);
  }

}
