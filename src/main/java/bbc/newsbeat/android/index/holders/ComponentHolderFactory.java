/*
 * Turns one index component config into the holder that renders it. Card-list types pick a sizing
 * rule and a main fetcher, then share a common tail. That tail is a show-more fetcher given the
 * same sizer, a deduplicating combination of the two, and a CardListHolder subscribed to it. Title
 * components skip all fetching and get a TitleHolder built from the config's title and topic id.
 */
package bbc.newsbeat.android.index.holders;

import android.content.Context;

import bbc.newsbeat.android.index.IndexAdapter;
import bbc.newsbeat.android.index.fetchers.CardFetcher;
import bbc.newsbeat.android.index.fetchers.DeduplicationFeedCardFetcher;
import bbc.newsbeat.android.index.fetchers.InterleavedFeedCombiner;
import bbc.newsbeat.android.index.fetchers.ShowMoreFeedCardFetcher;
import bbc.newsbeat.android.index.fetchers.SingleFeedCardFetcher;
import bbc.newsbeat.android.index.fetchers.sizing.DoubleCardSizer;
import bbc.newsbeat.android.index.fetchers.sizing.FeedCardSizer;
import bbc.newsbeat.android.index.fetchers.sizing.HighlightCardSizer;
import bbc.newsbeat.android.index.fetchers.sizing.SingleCardSizer;
import bbc.newsbeat.config.IndexComponentConfig;
import bbc.newsbeat.qualifiers.ForActivity;
import bbc.newsbeat.repositories.DataRepository;

import javax.inject.Inject;

/**
 * Creates instances of {@link IndexItemsHolder} from {@link IndexComponentConfig}.
 */
public class ComponentHolderFactory {

    private final Context context;
    private final DataRepository repository;

    @Inject
    public ComponentHolderFactory(@ForActivity Context context,
                                  DataRepository repository) {
        this.context = context;
        this.repository = repository;
    }

    public IndexItemsHolder createIndexItemsHolder(IndexComponentConfig config, IndexAdapter clientAdapter) {
        CardFetcher cardFetcher;
        ShowMoreFeedCardFetcher showMoreFetcher;
        FeedCardSizer sizer;

        IndexComponentConfig.ComponentType type = config.getType();
        switch (type) {
            case CardList:
                sizer = new SingleCardSizer();
                cardFetcher = new SingleFeedCardFetcher(context, repository, config, sizer);
                break;
            case DoubleCardList:
                sizer = new DoubleCardSizer();
                cardFetcher = new SingleFeedCardFetcher(context, repository, config, sizer);
                break;
            case InterleavedCardList:
                sizer = new SingleCardSizer();
                // The interleaved list gives its first feed a separate sizer, while the other feed
                // uses the single sizer, which also goes to the show-more fetcher.
                FeedCardSizer firstCardSizer = new HighlightCardSizer();
                cardFetcher = new InterleavedFeedCombiner(context, repository, config, firstCardSizer, sizer);
                break;
            case Title:
                return createTitleHolder(config);
            default:
                // Any type without a case is rejected rather than producing an empty holder.
                throw new IllegalArgumentException(String.format("Unexpected feed type %s", type.toString()));
        }

        // Receives the sizer chosen above, so show-more cards are sized by the same rule as the
        // main list, or by the non-first sizer for interleaved lists.
        showMoreFetcher = new ShowMoreFeedCardFetcher(context, repository, config, sizer);

        // The combined fetcher serves as both the holder's show-more source and its card feed.
        DeduplicationFeedCardFetcher moreSource = new DeduplicationFeedCardFetcher(cardFetcher, showMoreFetcher);
        CardListHolder holder = new CardListHolder(config.isNumbered(), moreSource, clientAdapter);
        // Subscribing needs the holder to exist, and the holder needs moreSource first, hence this
        // order. Cards then reach the holder through its FeedFetchedListener callbacks.
        moreSource.loadDataAndSubscribeForChanges(holder);
        return holder;
    }

    private IndexItemsHolder createTitleHolder(IndexComponentConfig config) {
        return new TitleHolder(config.getTitle(), config.getTopicId());
    }
}
