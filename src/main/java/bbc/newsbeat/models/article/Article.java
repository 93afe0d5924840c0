/*
 * Serializable article made of an id, topics, ordered content items, headline, main image, byline,
 * timestamp and share URL.
 */
package bbc.newsbeat.models.article;

import bbc.newsbeat.models.Topic;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class Article implements Serializable {
    public String id;
    public Topic primary_topic;
    public List<Topic> additional_topics;

    public List<ArticleItem> content;
    public String headline;
    /**
     * Gson reads the main_image key into mainImage; the other fields use their own names as keys.
     */
    @SerializedName("main_image")
    public ImageItem mainImage;
    public Byline byline;
    public Date timestamp;
    public String share_url;
}
