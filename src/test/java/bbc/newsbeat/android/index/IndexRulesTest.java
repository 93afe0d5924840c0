/*
 * Unit-tests the index rules over a real DataRepository whose network sources are lambdas: feeds
 * come from the served map by name, each article is a new empty Article, and both caches write
 * into a map-backed DataStore. Fetchers report through a listener that copies the latest card list
 * into shown, and shownIds prints those ids with a D after each double-sized card. The tests cover
 * interleaving of a highlight feed with a filler feed, deduplicated show-more paging with its
 * twelve-card steps, and how refreshing and clearing remove cached feeds and articles.
 */
package bbc.newsbeat.android.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import bbc.newsbeat.android.index.fetchers.DeduplicationFeedCardFetcher;
import bbc.newsbeat.android.index.fetchers.FeedFetchedListener;
import bbc.newsbeat.android.index.fetchers.InterleavedFeedCombiner;
import bbc.newsbeat.android.index.fetchers.ShowMoreFeedCardFetcher;
import bbc.newsbeat.android.index.fetchers.SingleFeedCardFetcher;
import bbc.newsbeat.android.index.fetchers.sizing.HighlightCardSizer;
import bbc.newsbeat.android.index.fetchers.sizing.SingleCardSizer;
import bbc.newsbeat.android.index.holders.SizedCard;
import bbc.newsbeat.config.ApplicationConfig;
import bbc.newsbeat.config.IndexComponentConfig;
import bbc.newsbeat.models.Feed;
import bbc.newsbeat.models.article.Article;
import bbc.newsbeat.repositories.ArticleFetchedListener;
import bbc.newsbeat.repositories.ArticleRepository;
import bbc.newsbeat.repositories.DataRepository;
import bbc.newsbeat.repositories.IndexFetchedListener;
import bbc.newsbeat.repositories.IndexRepository;
import bbc.newsbeat.repositories.caching.ArticleCache;
import bbc.newsbeat.repositories.caching.DataStore;
import bbc.newsbeat.repositories.caching.IndexCache;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rules that the index jobs rest on: interleaving and card sizes, deduplication and the
 * show-more limit, and the caches, over the app's own repository with feeds served from a map.
 */
@RunWith(RobolectricTestRunner.class)
public class IndexRulesTest {

    /**
     * Feeds served by name; removing an entry makes the source report a null feed.
     */
    private final Map<String, Feed> served = new HashMap<>();
    private final Map<String, Object> stored = new HashMap<>();
    /**
     * A DataStore over the stored map, so tests can inspect keys such as "feed-kept" and
     * "article-a" directly.
     */
    private final DataStore store = new DataStore() {
        public Object getObject(String fileName) { return stored.get(fileName); }
        public void storeObject(String fileName, Object object) { stored.put(fileName, object); }
        public void deleteObject(String fileName) { stored.remove(fileName); }
        public String[] getAllStoredFiles() { return stored.keySet().toArray(new String[0]); }
    };
    /**
     * Minimal config that sets only the article source.
     */
    private final ApplicationConfig config = new Gson().fromJson("{article: {source: 'article_json'}}", ApplicationConfig.class);
    /**
     * Both source lambdas call success inside the call itself, so each fetch completes before the
     * calling method returns and tests can assert straight after.
     */
    private final DataRepository repository = new DataRepository(new ArticleCache(store), new IndexCache(store),
            new IndexRepository((name, callback) -> callback.success(served.get(name), null)),
            new ArticleRepository((name, id, callback) -> callback.success(new Article(), null), config));
    private List<SizedCard> shown;

    private final FeedFetchedListener listener = new FeedFetchedListener() {
        // Copies the list so that shown holds the cards as they were at the last callback.
        public void cardsFetched(List<SizedCard> cards) { shown = new ArrayList<>(cards); }
        public void notifyWhetherFeedHasMaxCards(boolean feedHasMaxCards) { }
    };

    /**
     * Every item gets the same fixed timestamp; gotMaxCards sets the feed's got_max_cards flag.
     */
    private static Feed feed(boolean gotMaxCards, String... ids) {
        StringBuilder items = new StringBuilder();
        for (String id : ids) {
            items.append(items.length() == 0 ? "" : ",").append("{articleId: '").append(id)
                    .append("', timestamp: '2026-12-10T09:30:00Z'}");
        }
        return new Gson().fromJson("{got_max_cards: " + gotMaxCards + ", items: [" + items + "]}", Feed.class);
    }

    private static IndexComponentConfig component(String json) {
        return new Gson().fromJson(json, IndexComponentConfig.class);
    }

    private String shownIds() {
        StringBuilder ids = new StringBuilder();
        for (SizedCard card : shown) {
            // For example, two double highlights and one filler print as "h1D h2D f1".
            ids.append(card.articleId).append(card.isDoubleSized ? "D " : " ");
        }
        return ids.toString().trim();
    }

    private void interleave() {
        // Highlights go through HighlightCardSizer and fillers through SingleCardSizer.
        new InterleavedFeedCombiner(RuntimeEnvironment.getApplication(), repository,
                component("{highlight_source: 'h', filler_source: 'f'}"), new HighlightCardSizer(), new SingleCardSizer())
                .loadDataAndSubscribeForChanges(listener);
    }

    @Test
    public void interleavingPlacesHighlightsInFixedSlotsWithTheLeadingTwoDouble() {
        // Nine highlights and six fillers, with h3 also in the fillers.
        served.put("h", feed(true, "h1", "h2", "h3", "h4", "h5", "h6", "h7", "h8", "h9"));
        served.put("f", feed(true, "f1", "h3", "f2", "f3", "f4", "f5"));
        interleave();
        // Six highlights with the first two doubled, then four fillers with h3 dropped as already
        // shown, then h7 and h8, then the remaining filler f5; h9 is left out.
        assertEquals("h1D h2D h3 h4 h5 h6 f1 f2 f3 f4 h7 h8 f5", shownIds());
    }

    @Test
    public void withFewerThanSixHighlightsOnlyTwoAreShownBeforeTheFillers() {
        served.put("h", feed(true, "h1", "h2", "h3", "h4", "h5"));
        served.put("f", feed(true, "f1", "f2"));
        interleave();
        // With five highlights, under six, only h1 and h2 are shown, both doubled, and h3 to h5
        // are dropped before the fillers.
        assertEquals("h1D h2D f1 f2", shownIds());
    }

    @Test
    public void fillersAreCappedAtTwelveAfterDeduplication() {
        served.put("h", feed(true, "h1", "h2"));
        // Fourteen fillers minus the duplicate h1 leave thirteen, capped at twelve, so 2 + 12 = 14
        // cards and the last is f12.
        served.put("f", feed(true, "h1", "f1", "f2", "f3", "f4", "f5", "f6", "f7", "f8", "f9", "f10", "f11", "f12", "f13"));
        interleave();
        assertEquals(14, shown.size());
        assertEquals("f12", shown.get(13).articleId);
    }

    /**
     * The main feed is a, b, c; the show-more feed repeats b and c and then adds m1 to m15, 17
     * items that are not flagged full.
     */
    private DeduplicationFeedCardFetcher showMoreFetcher(boolean mainFeedFull) {
        served.put("main", feed(mainFeedFull, "a", "b", "c"));
        List<String> more = new ArrayList<>(Arrays.asList("b", "c"));
        for (int i = 1; i <= 15; i++) {
            more.add("m" + i);
        }
        served.put("more", feed(false, more.toArray(new String[0])));
        IndexComponentConfig config = component("{source: 'main', show_more_source: 'more'}");
        // The deduplicating fetcher wraps the main fetcher and the show-more fetcher, which share
        // one config.
        DeduplicationFeedCardFetcher fetcher = new DeduplicationFeedCardFetcher(
                new SingleFeedCardFetcher(RuntimeEnvironment.getApplication(), repository, config, new SingleCardSizer()),
                new ShowMoreFeedCardFetcher(RuntimeEnvironment.getApplication(), repository, config, new SingleCardSizer()));
        fetcher.loadDataAndSubscribeForChanges(listener);
        return fetcher;
    }

    @Test
    public void showMoreAddsAtMostTwelveNewCardsAPressUntilAllAreShown() {
        DeduplicationFeedCardFetcher fetcher = showMoreFetcher(true);
        assertTrue(fetcher.moreAvailable());

        fetcher.requestMore();
        // The first press drops b and c as duplicates and adds only the first twelve new cards.
        assertEquals("a b c m1 m2 m3 m4 m5 m6 m7 m8 m9 m10 m11 m12", shownIds());
        assertTrue(fetcher.moreAvailable());

        // With the show-more source gone, the second press still reaches 18 = 3 + 12 + 3 cards, so
        // m13 to m15 come from the earlier fetch, and nothing more is offered.
        served.remove("more");
        fetcher.requestMore();
        assertEquals(18, shown.size());
        assertFalse(fetcher.moreAvailable());
    }

    @Test
    public void showMoreIsOfferedOnlyWhenTheMainFeedIsFull() {
        // A main feed without got_max_cards offers no show-more at all.
        assertFalse(showMoreFetcher(false).moreAvailable());
    }

    @Test
    public void aRefreshDropsCachedArticlesWhoseTimestampChangedOrThatLeftTheFeed() {
        served.put("feed", feed(true, "a", "b", "c"));
        repository.refreshIndex("feed", new Ignore());
        // Fetching each article stores it as "article-" plus its id.
        for (String id : new String[]{"a", "b", "c"}) {
            repository.getArticle(id, new Ignore());
        }

        Feed refreshed = feed(true, "a", "b");
        // The refreshed feed drops c and gives b a new timestamp; a keeps its old one.
        refreshed.items.get(1).timestamp = new Date();
        served.put("feed", refreshed);
        repository.refreshIndex("feed", new Ignore());

        // Only the article whose id and timestamp are both unchanged stays cached.
        assertNotNull(stored.get("article-a"));
        assertNull(stored.get("article-b"));
        assertNull(stored.get("article-c"));
    }

    @Test
    public void clearingKeepsOnlyTheListedFeedsAndTheirArticles() {
        served.put("kept", feed(true, "a"));
        served.put("gone", feed(true, "b"));
        repository.refreshIndex("kept", new Ignore());
        repository.refreshIndex("gone", new Ignore());
        repository.getArticle("a", new Ignore());
        repository.getArticle("b", new Ignore());

        // Both feeds and both articles are stored beforehand; afterwards only the listed feed and
        // its article remain.
        repository.clearDataNotInFeeds(Arrays.asList("kept"));

        assertEquals(new HashSet<>(Arrays.asList("feed-kept", "article-a")), stored.keySet());
    }

    /**
     * No-op listener for both interfaces, for calls whose results are read from the store.
     */
    private static class Ignore implements IndexFetchedListener, ArticleFetchedListener {
        public void onSuccess(Feed feed) { }
        public void onSuccess(Article article) { }
        public void onError(String errorMessage) { }
    }
}
