/*
 * Merges two repository feeds, the highlight source as editorial cards and the filler source as
 * non-editorial cards, into one interleaved list of sized cards. Each source's latest Feed is
 * stored as it arrives, and a combined list is built only once both are present. After that, every
 * update from either source rebuilds the whole list and pushes it to the weakly held listener,
 * followed by the non-editorial feed's max-card flag. If the listener has been collected, both
 * repository subscriptions are dropped instead. Errors from either source appear as a short toast.
 */
package bbc.newsbeat.android.index.fetchers;

import android.content.Context;
import android.widget.Toast;

import bbc.newsbeat.android.index.fetchers.sizing.FeedCardSizer;
import bbc.newsbeat.android.index.holders.SizedCard;
import bbc.newsbeat.config.IndexComponentConfig;
import bbc.newsbeat.models.Card;
import bbc.newsbeat.models.Feed;
import bbc.newsbeat.repositories.DataRepository;
import bbc.newsbeat.repositories.IndexFetchedListener;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

public class InterleavedFeedCombiner implements CardFetcher {

    /**
     * Cap on non-editorial cards kept after cards that also appear in the editorial feed are
     * removed.
     */
    private static int MAX_NON_EDITORIAL_CARDS = 12;

    private final Context context;
    private final DataRepository repository;

    /**
     * Held weakly so this combiner does not keep the listener alive; tryCombineFeeds checks it on
     * each update.
     */
    private WeakReference<FeedFetchedListener> listenerReference;
    private IndexComponentConfig config;
    /**
     * Both feeds stay null until their first successful fetch, and combining waits for both.
     */
    private Feed editorialFeed;
    private Feed nonEditorialFeed;
    /**
     * Kept as fields so the same instances given to the repository can later be passed to
     * removeIndexFetchedListener.
     */
    IndexFetchedListener editorialFeedListener;
    IndexFetchedListener nonEditorialFeedListener;
    private final FeedCardSizer editorialCardSizer;
    private final FeedCardSizer nonEditorialCardSizer;

    public InterleavedFeedCombiner(Context c,
                                   DataRepository repository,
                                   IndexComponentConfig config,
                                   FeedCardSizer editorialCardSizer,
                                   FeedCardSizer nonEditorialCardSizer) {
        this.context = c;
        this.repository = repository;
        this.config = config;
        this.editorialCardSizer = editorialCardSizer;
        this.nonEditorialCardSizer = nonEditorialCardSizer;
    }

    @Override
    public void loadDataAndSubscribeForChanges(FeedFetchedListener listener) {

        // The listeners are built before subscribing, so the instances stored here match the ones
        // later removed.
        this.listenerReference = new WeakReference<>(listener);
        this.editorialFeedListener = editorialFeedListener();
        this.nonEditorialFeedListener = nonEditorialFeedListener();

        this.repository.getIndexAndSubscribeForUpdates(getFillerSource(), nonEditorialFeedListener);
        this.repository.getIndexAndSubscribeForUpdates(getHighlightSource(), editorialFeedListener);

    }

    private IndexFetchedListener nonEditorialFeedListener() {
        return new IndexFetchedListener() {
            @Override
            public void onSuccess(Feed feed) {
                setNonEditorialFeedContent(feed);
            }

            @Override
            public void onError(String errorMessage) {
                showErrorToast(errorMessage);
            }
        };
    }

    private IndexFetchedListener editorialFeedListener() {
        return new IndexFetchedListener() {
            @Override
            public void onSuccess(Feed feed) {
                setEditorialFeedContent(feed);
            }

            @Override
            public void onError(String errorMessage) {
                showErrorToast(errorMessage);
            }
        };
    }


    private void setEditorialFeedContent(Feed feedContent) {
        this.editorialFeed = feedContent;
        tryCombineFeeds();
    }

    private void setNonEditorialFeedContent(Feed feedContent) {
        this.nonEditorialFeed = feedContent;
        tryCombineFeeds();
    }

    private void tryCombineFeeds() {
        // A feed that arrives alone is only stored; nothing reaches the listener until the other
        // feed has also arrived at least once.
        if (this.editorialFeed == null || this.nonEditorialFeed == null) {
            return;
        }

        FeedFetchedListener listener = this.listenerReference.get();

        if (listener == null) {
            // The listener is gone, so we remove target references and return without telling it
            repository.removeIndexFetchedListener(getFillerSource(), nonEditorialFeedListener);
            repository.removeIndexFetchedListener(getHighlightSource(), editorialFeedListener);
            return;
        }

        List<SizedCard> cards = addRetrievedFeedsToCards();
        listener.cardsFetched(cards);
        // The max-card flag comes only from the non-editorial feed, whatever the editorial feed
        // reports.
        listener.notifyWhetherFeedHasMaxCards(this.nonEditorialFeed.hasMaxNumberOfCards());

    }

    /**
     * With at least six editorial cards the order is 2 editorial, 4 editorial, 4 non-editorial, 2
     * editorial, then all remaining non-editorial. For example, 8 editorial and 10 filtered
     * non-editorial cards give E1 to E6, N1 to N4, E7 and E8, then N5 to N10, for 18 cards. With 3
     * editorial cards only E1 and E2 are placed, followed by all non-editorial cards. At most
     * eight editorial cards are ever used.
     */
    private List<SizedCard> addRetrievedFeedsToCards() {
        List<Card> editorialCards = editorialFeed.items;
        CardAdder editorialCardSource = new CardAdder(editorialCards, editorialCardSizer);
        CardAdder nonEditorialCardSource = new CardAdder(filteredNonEditorialCards(), nonEditorialCardSizer);

        List<SizedCard> cards = new LinkedList<>();
        editorialCardSource.addCards(cards, 2);

        if (editorialCards.size() >= 6) {
            editorialCardSource.addCards(cards, 4);
            nonEditorialCardSource.addCards(cards, 4);
            editorialCardSource.addCards(cards, 2);
        }

        nonEditorialCardSource.addRemainingCards(cards);
        return cards;
    }

    /**
     * Drops non-editorial cards that the editorial list contains, using Card equality, and keeps
     * at most MAX_NON_EDITORIAL_CARDS of the rest in feed order.
     */
    private List<Card> filteredNonEditorialCards() {
        List<Card> filteredCards = new LinkedList<>();

        for (Card card : this.nonEditorialFeed.items) {
            if (!this.editorialFeed.items.contains(card)) {
                filteredCards.add(card);
            }
        }

        // For example, 15 cards left after filtering gives 12, and 5 gives 5.
        int numberOfCards = MAX_NON_EDITORIAL_CARDS > filteredCards.size() ? filteredCards.size() : MAX_NON_EDITORIAL_CARDS;
        return filteredCards.subList(0, numberOfCards);
    }

    /**
     * Cursor over one source list. cardsAdded is both the next index to take and the position
     * passed to the sizer, so card size depends on the card's position within its own source, not
     * within the combined list.
     */
    private class CardAdder {
        private final List<Card> cardsToAdd;
        private int cardsAdded = 0;
        private final FeedCardSizer sizer;

        private CardAdder(List<Card> cardsToAdd, FeedCardSizer sizer) {
            this.cardsToAdd = cardsToAdd;
            this.sizer = sizer;
        }

        public void addCards(List<SizedCard> cards, int number) {
            for (int i = 0; i < number; i++) {
                addNextCard(cards);
            }
        }

        public void addNextCard(List<SizedCard> cards) {
            // Once the list is used up this adds nothing, so addCards may add fewer cards than
            // requested.
            if (cardsToAdd.size() > cardsAdded) {
                Card card = cardsToAdd.get(cardsAdded);
                boolean isLarge = sizer.isDoubleCard(cardsAdded);
                cards.add(new SizedCard(card, isLarge));
                cardsAdded++;
            }
        }

        public void addRemainingCards(List<SizedCard> cards) {
            while (cardsToAdd.size() > cardsAdded) {
                addNextCard(cards);
            }
        }
    }

    private void showErrorToast(String errorMessage) {
        Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
    }

    private String getHighlightSource() {
        return config.getHighlightSource();
    }

    private String getFillerSource() {
        return config.getFillerSource();
    }
}
