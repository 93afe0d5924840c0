/*
 * Serializable list of cards, plus a flag for whether the maximum card count was reached.
 */
package bbc.newsbeat.models;

import java.io.Serializable;
import java.util.List;

public class Feed implements Serializable {
    public List<Card> items;
    private boolean got_max_cards;

    public boolean hasMaxNumberOfCards() {
        return got_max_cards;
    }
}
