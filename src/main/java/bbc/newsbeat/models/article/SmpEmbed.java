/*
 * Embedded media block with a caption, embed link and image, all set by the constructor.
 */
package bbc.newsbeat.models.article;

import bbc.newsbeat.models.Image;

public class SmpEmbed implements ArticleItem {

    private Image image;
    private String caption;
    private String embedLink;

    /**
     * Arguments come as caption, link, image, which is not the field order; getUrl returns the
     * link.
     */
    public SmpEmbed(String caption, String embedLink, Image image) {
        this.caption = caption;
        this.embedLink = embedLink;
        this.image = image;
    }

    public String getUrl() {
        return embedLink;
    }

    public String getCaption() {
        return caption;
    }

    public Image getImage() {
        return image;
    }
}
