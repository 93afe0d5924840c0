package bbc.newsbeat.models.article;

import bbc.newsbeat.models.Image;

/**
 * Immutable; alt text and caption here belong to the item, next to the image's own alt text.
 */
public class ImageItem implements ArticleItem {
    private final Image image;
    private final String caption;
    private final String altText;

    public ImageItem(Image image, String caption, String altText) {
        this.image = image;
        this.caption = caption;
        this.altText = altText;
    }

    public String getAltText() {
        return altText;
    }

    public String getCaption() {
        return caption;
    }

    public Image getImage() {
        return image;
    }
}
