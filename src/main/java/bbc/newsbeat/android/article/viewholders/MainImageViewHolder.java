/*
 * Variant of the article image holder that uses the main-image layout and loads the picture
 * through the loader's resize call instead of its plain load call.
 */
package bbc.newsbeat.android.article.viewholders;

import android.view.LayoutInflater;

import bbc.newsbeat.android.R;
import bbc.newsbeat.helpers.ImageWidthCalculator;
import bbc.newsbeat.models.article.ImageItem;
import bbc.newsbeat.services.ImageLoader;
import bbc.newsbeat.uihelpers.TypefaceProvider;

public class MainImageViewHolder extends ImageViewHolder {

  public MainImageViewHolder(ImageItem imageItem, LayoutInflater inflater,
                             ImageLoader imageLoader, TypefaceProvider typefaceProvider, ImageWidthCalculator imageWidthCalculator) {
    super(imageItem, inflater, imageLoader, typefaceProvider, R.layout.template_article_main_image, imageWidthCalculator);
  }

  @Override protected void loadImage(ImageItem imageItem) {
    int width = imageWidthCalculator.getSizeOfArticleImage();
    // Same 16:9 target size as the base class; only the loader method differs.
    imageLoader.resizeImageAndLoadIntoView(imageView, imageItem.getImage(), width, width * 9 / 16);
  }

}
