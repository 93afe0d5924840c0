/*
 * Subscribes itself to the repository for one config source. Each successful Feed is turned into
 * sized cards, with the sizer deciding size by index, and these go to a weakly held listener,
 * followed by the feed's max-card flag. Subclasses can override getSource to change the source, or
 * setCards to reshape the list before it is sized. When the listener has been collected, the next
 * update unsubscribes this object. Errors appear as a short toast.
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
import java.util.ArrayList;
import java.util.List;

public class SingleFeedCardFetcher implements CardFetcher, IndexFetchedListener {

    private WeakReference<FeedFetchedListener> listenerReference;
    private final Context context;
    private final DataRepository repository;
    private final FeedCardSizer sizer;
    protected IndexComponentConfig config;

    public SingleFeedCardFetcher(Context context,
                                 DataRepository repository,
                                 IndexComponentConfig config,
                                 FeedCardSizer sizer) {
        this.config = config;
        this.context = context;
        this.repository = repository;
        this.sizer = sizer;
    }


    @Override
    public void loadDataAndSubscribeForChanges(FeedFetchedListener cardsFetchedListener) {
        String source = getSource();
        // Held weakly so the repository subscription does not keep the listener alive.
        this.listenerReference =  new WeakReference<>(cardsFetchedListener);
        this.repository.getIndexAndSubscribeForUpdates(source, this);
    }

    @Override
    public void onSuccess(Feed feed) {
        notifyListener(feed);
    }

    @Override
    public void onError(String errorMessage) {
        showErrorToast(errorMessage);
    }


    protected void notifyListener(Feed feed) {
        List<Card> feedCards = feed.items;
        setCards(feedCards, feed.hasMaxNumberOfCards());
    }

    /**
     * Each card's index in feedCards is what the sizer receives, so trimming the list in an
     * override changes nothing about the sizes of the cards that stay.
     */
    protected void setCards(List<Card> feedCards, boolean feedHasMaxCards) {

        List<SizedCard> cards = new ArrayList<>();

        for (int i = 0; i < feedCards.size(); i++) {
            Card card = feedCards.get(i);
            cards.add(new SizedCard(card, this.sizer.isDoubleCard(i)));
        }

        notifyListener(cards, feedHasMaxCards);

    }

    private void notifyListener(List<SizedCard> cards, boolean feedHasMaxCards) {

        FeedFetchedListener listener = this.listenerReference.get();

        // Removal calls getSource() again, so an override must return the same source as at
        // subscription for this to succeed.
        if (listener == null) {
            // The listener is gone, so we remove this target reference and return without telling it
            this.repository.removeIndexFetchedListener(getSource(), this);
            return;
        }

        listener.cardsFetched(cards);
        listener.notifyWhetherFeedHasMaxCards(feedHasMaxCards);

    }

    private void showErrorToast(String errorMessage) {
        Toast.makeText(this.context, errorMessage, Toast.LENGTH_SHORT).show();
    }

    protected String getSource() {
        return config.getSource();
    }
}
