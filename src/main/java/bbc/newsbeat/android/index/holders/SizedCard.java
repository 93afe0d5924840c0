/*
 * A Card copy with a flag for showing the card at double size; the constructor copies the article
 * id, image, text, timestamp and topic from the given card.
 */
package bbc.newsbeat.android.index.holders;

import bbc.newsbeat.models.Card;

public class SizedCard extends Card {
    public boolean isDoubleSized;

    public SizedCard(Card card, boolean doubleSized) {
        this.articleId = card.articleId;
        this.image = card.image;
        this.text = card.text;
        this.timestamp = card.timestamp;
        this.topic = card.topic;
        this.isDoubleSized = doubleSized;
    }
}
