/*
 * Contract for sources that hand a listener the current card list and later updates to it.
 */
package bbc.newsbeat.android.index.fetchers;

public interface CardFetcher {
    void loadDataAndSubscribeForChanges(FeedFetchedListener cardsFetchedListener);
}
