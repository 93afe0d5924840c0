package bbc.newsbeat.android.article;

import bbc.newsbeat.models.Topic;
import bbc.newsbeat.models.article.ArticleItem;

import java.util.Date;

/**
 * Holds an article's topic and timestamp as an ArticleItem, so metadata can sit in the same item
 * list as content; both values are set only in the constructor.
 */
public class ArticleMetadataViewModel implements ArticleItem {

    private Topic topic;
    private Date timestamp;

    public ArticleMetadataViewModel(Topic topic, Date timestamp) {
        this.topic = topic;
        this.timestamp = timestamp;
    }

    public Topic getTopic() {
        return topic;
    }

    public Date getTimestamp() {
        return timestamp;
    }
}
