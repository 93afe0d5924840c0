package bbc.newsbeat.android.index.fetchers;

import bbc.newsbeat.android.index.holders.SizedCard;

import java.util.ArrayList;
import java.util.List;

/**
 * Combines one source of items with another source, removing duplicates.
 */
public class DeduplicationFeedCardFetcher implements CardFetcher, ShowMoreSource {

    /**
     * Caps how many show-more cards are appended per request; the rest wait for the next
     * requestMore call.
     */
    private int MAX_SHOW_MORE_CARDS_TO_ADD = 12;

    private final CardFetcher refreshCardFetcher;
    private final ShowMoreFeedCardFetcher showMoreFetcher;

    private FeedFetchedListener listener;
    private FeedFetchedListener refreshListener;
    private FeedFetchedListener showMoreListener;
    private List<SizedCard> cards = new ArrayList<>();
    private List<SizedCard> moreCards = new ArrayList<>();
    private boolean isFetchingMore = false;
    private boolean shownAll = false;
    private boolean mainFeedHasMaxNumberOfCards = false;

    public DeduplicationFeedCardFetcher(CardFetcher refreshCardFetcher, ShowMoreFeedCardFetcher showMoreFetcher) {
        this.refreshCardFetcher = refreshCardFetcher;
        this.showMoreFetcher = showMoreFetcher;
    }

    @Override
    public void loadDataAndSubscribeForChanges(FeedFetchedListener listener) {
        this.listener = listener;
        this.refreshListener = getRefreshListener(listener);
        this.refreshCardFetcher.loadDataAndSubscribeForChanges(this.refreshListener);
    }

    @Override
    public void requestMore() {

        // Stops a second show-more fetch from starting while the first has not delivered yet.
        if(isFetchingMore) {

            // Already fetching so return and do nothing
            return;

        }

        // Fetches only when nothing is buffered; buffered cards left over from an earlier fetch
        // are shown without refetching.
        if (moreCards.size() == 0 && !shownAll) {

            // There are no more cards to be shown but there may be some in the show-more feed

            isFetchingMore = true;
            showMoreListener = getShowMoreListener();
            showMoreFetcher.loadDataAndSubscribeForChanges(showMoreListener);

        } else if (!shownAll) {

            // There are more cards to be shown, show them
            showMoreCards();

        }

    }

    @Override // ShowMoreSource
    public boolean moreAvailable() {

        // Show more is offered only when a show-more source is configured, the buffer is not
        // exhausted and the main feed reported it is full.
        return (showMoreFetcher.canFetch() && !shownAll && mainFeedHasMaxNumberOfCards);

    }

    private FeedFetchedListener getRefreshListener(final FeedFetchedListener otherListener) {

        return new FeedFetchedListener() {

            @Override
            public void cardsFetched(List<SizedCard> newCards) {

                // We have new data for the feed so clear all current data (including the moreCards feed)
                cards.clear();
                // The buffer is dropped too, so cards from an older refresh cannot be appended
                // after the new main feed.
                moreCards.clear();

                // Add the new data
                cards.addAll(newCards);

                // There may be more cards to be fetched so update this
                shownAll = false;

                // Pass the cards to the listener
                otherListener.cardsFetched(cards);

            }

            @Override
            public void notifyWhetherFeedHasMaxCards(boolean feedHasMaxCards) {

                // Stored for moreAvailable; it is not forwarded to the outer listener.
                mainFeedHasMaxNumberOfCards = feedHasMaxCards;

            }

        };

    }

    private FeedFetchedListener getShowMoreListener() {

        return new FeedFetchedListener() {

            @Override
            public void cardsFetched(List<SizedCard> newCards) {

                // Remove current data from the more cards feed (as it may be out of date) and add the new data
                moreCards.clear();
                // Duplicates are removed by equality against cards already in the main feed, so
                // this depends on SizedCard equality.
                moreCards.addAll(newCards);

                // Only keep cards that occur in the more cards feed and NOT in the current cards feed
                moreCards.removeAll(cards);

                // Fetching is done, show the new cards
                isFetchingMore = false;
                // The flag is cleared before showing so a request made from within the listener
                // callback can fetch again.
                showMoreCards();

            }

            @Override
            public void notifyWhetherFeedHasMaxCards(boolean feedHasMaxCards) {
                // do nothing
            }

        };

    }

    private void showMoreCards() {

        // Decide how many new cards we need to show for either all of the cards remaining in the more cards feed or up to the limit (MAX_SHOW_MORE_CARDS_TO_ADD)
        int numCardsToShow = Math.min(moreCards.size(), MAX_SHOW_MORE_CARDS_TO_ADD);

        // Take the decided upon number of cards to show from the more cards feed
        List<SizedCard> cardsToAdd = new ArrayList<>(numCardsToShow);
        // The sublist is copied because moreCards is modified below, which would invalidate a
        // view.
        cardsToAdd.addAll(moreCards.subList(0, numCardsToShow));

        // Add the chosen new cards to the main feed
        cards.addAll(cardsToAdd);

        // Remove the newly added cards from the more cards feed
        moreCards.removeAll(cardsToAdd);

        // Update whether we have shown all of the cards in the more cards feed
        shownAll = moreCards.size() == 0;

        // The same growing list is passed every time, so the listener sees the whole feed, not
        // just the new cards.
        listener.cardsFetched(cards);

    }

}
