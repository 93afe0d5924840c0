/*
 * Decides from a card's position in its feed whether that card is shown double-sized.
 */
package bbc.newsbeat.android.index.fetchers.sizing;

public interface FeedCardSizer {

    boolean isDoubleCard(Integer positionInFeed);
}
