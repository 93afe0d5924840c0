package bbc.newsbeat.android.index.fetchers;

import android.content.Context;

import bbc.newsbeat.android.index.fetchers.sizing.FeedCardSizer;
import bbc.newsbeat.config.IndexComponentConfig;
import bbc.newsbeat.models.Card;
import bbc.newsbeat.repositories.DataRepository;

import java.util.List;

/**
 * Similar to SingleFeedCardFetcher, but contains an option to set a smaller set of cards
 * to show than appear in the actual feed
 */
public class LimitedSizeFeedCardFetcher extends SingleFeedCardFetcher {

    /**
     * Maximum number of cards passed on; the feed's max-cards flag is still forwarded unchanged.
     */
    private final int cardLimit;

    public LimitedSizeFeedCardFetcher(Context c,
                         DataRepository repository,
                         IndexComponentConfig config,
                         FeedCardSizer sizer,
                         int cardLimit) {
        super(c, repository, config, sizer);
        this.cardLimit = cardLimit;
    }

    @Override
    protected void setCards(List<Card> untrimmedCards, boolean feedHasMaxCards) {

        // For example, a limit of 5 with 3 cards keeps 3, and with 10 cards keeps the first 5.
        int endIndex = Math.min(this.cardLimit, untrimmedCards.size());

        // This is a view of the feed's list, not a copy.
        List<Card> feedCards = untrimmedCards.subList(0, endIndex);

        super.setCards(feedCards, feedHasMaxCards);
    }
}
