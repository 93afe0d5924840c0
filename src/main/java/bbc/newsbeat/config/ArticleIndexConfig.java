/*
 * Describes a list-style feed of cards, such as the most-read feed: its source, title, background
 * colour, counter name, whether the cards are numbered and how many to show. The class has no
 * setters, and each getter returns the stored value unchanged.
 */
package bbc.newsbeat.config;

import java.io.Serializable;

public class ArticleIndexConfig implements Serializable {

    private String source;
    private String title;
    private String backgroundColor;
    private String counterName;
    private boolean numbered;
    private int numberOfCards;

    /**
     * The parameter order puts numberOfCards before numbered, which is the reverse of the field
     * order.
     */
    public ArticleIndexConfig(String source, String title, String backgroundColor, int numberOfCards, boolean numbered, String counterName) {
        this.source = source;
        this.title = title;
        this.backgroundColor = backgroundColor;
        this.numberOfCards = numberOfCards;
        this.numbered = numbered;
        this.counterName = counterName;
    }

    public String getSource() {
        return source;
    }

    public String getTitle() {
        return title;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getCounterName() {
        return counterName;
    }

    public boolean isNumbered() {
        return numbered;
    }

    public int getNumberOfCards() {
        return numberOfCards;
    }
}
