/*
 * Article item for a linked video, holding a caption, embed link and image exactly as given;
 * getUrl returns the embed link.
 */
package bbc.newsbeat.models.article;

import bbc.newsbeat.models.Image;

public class SmpLinkedVideo implements ArticleItem {

    private String caption;

    private String embedLink;

    private Image image;

    public SmpLinkedVideo(String caption, String embedLink, Image image) {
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

    public  Image getImage(){ return image; }
}
