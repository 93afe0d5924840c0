/*
 * Receives a feed's sized cards, then a flag saying whether that feed reports its maximum card
 * count.
 */
package bbc.newsbeat.android.index.fetchers;

import bbc.newsbeat.android.index.holders.SizedCard;

import java.util.List;

public interface FeedFetchedListener {
    void cardsFetched(List<SizedCard> cards);
    void notifyWhetherFeedHasMaxCards(boolean feedHasMaxCards);
}
