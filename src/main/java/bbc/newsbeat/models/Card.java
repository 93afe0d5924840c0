/*
 * Serializable feed entry that points at one article by articleId.
 */
package bbc.newsbeat.models;

import java.io.Serializable;
import java.util.Date;

public class Card implements Serializable{
    public String text;
    public Image image;
    public String articleId;
    public Topic topic;
    public Date timestamp;

    /**
     * Cards are equal when they are the same object or share an articleId; text, image, topic and
     * timestamp are ignored.
     */
    public boolean equals(Object other) {
        return other instanceof Card
                && (other == this
                        || (articleId.equals(((Card) other).articleId)));
    }
}
