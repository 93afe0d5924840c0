/*
 * Combines the article and index caches with their network repositories. Reads are served from the
 * cache when possible, and fetched items are stored through wrapping listeners before the caller
 * is told. Index results also go to per-listing subscribers kept in indexListeners. Each newly
 * fetched feed is handed to those subscribers, then used to evict cached articles whose timestamps
 * changed or vanished, and then cached. clearDataNotInFeeds trims both caches to the given
 * listings.
 */
package bbc.newsbeat.repositories;

import bbc.newsbeat.models.Card;
import bbc.newsbeat.models.Feed;
import bbc.newsbeat.models.article.Article;
import bbc.newsbeat.repositories.caching.ArticleCache;
import bbc.newsbeat.repositories.caching.IndexCache;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DataRepository {

    /**
     * Maps a listing name to its subscribers. Each queue allows concurrent add and remove while
     * notifyListeners iterates, and adding one listener twice makes it notified twice.
     */
    private HashMap<String, Collection<IndexFetchedListener>> indexListeners = new HashMap<>();

    private final ArticleCache articleCache;
    private final IndexCache indexCache;
    private final IndexRepository indexRepository;
    private final ArticleRepository articleRepository;

    @Inject
    public DataRepository(ArticleCache articleCache, IndexCache indexCache, IndexRepository indexRepository, ArticleRepository articleRepository) {
        this.articleCache = articleCache;
        this.indexCache = indexCache;
        this.indexRepository = indexRepository;
        this.articleRepository = articleRepository;
    }

    public void getIndexAndSubscribeForUpdates(String listingName, IndexFetchedListener listener) {
        // Subscribing before the fetch puts the listener in the set that setFeed notifies when the
        // fetch returns.
        addListener(listingName, listener);
        Feed cachedFeed = indexCache.get(listingName);
        if (cachedFeed != null) {
            // A cache hit answers only this listener, synchronously; other subscribers are not
            // notified.
            listener.onSuccess(cachedFeed);
        } else {
            // setFeed already hands a success to every subscriber, including this one, so only a
            // failure is passed on to it here.
            refreshIndex(listingName, errorForwardingListener(listener));
        }
    }

    /**
     * A listener passed here that is also subscribed to this listing receives the feed twice: once
     * from setFeed and once directly.
     */
    public void refreshIndex(String listingName, IndexFetchedListener listener) {
        IndexFetchedListener listenerWithCaching = addCachingListener(listener, listingName);
        indexRepository.fetchIndexData(listingName, listenerWithCaching);
    }

    public void getArticle(String id, ArticleFetchedListener listener) {
        Article cachedArticle = articleCache.get(id);
        if (cachedArticle != null) {
            // Cache hits call back synchronously, before getArticle returns.
            listener.onSuccess(cachedArticle);
        } else {
            ArticleFetchedListener listenerWithCaching = addCachingListener(id, listener);
            articleRepository.getArticle(id, listenerWithCaching);
        }
    }

    public void clearDataNotInFeeds(List<String> sources) {
        // The ids kept are every articleId on the cached feeds of the given sources; with an empty
        // list, both deletions receive empty collections.
        Set<String> articlesIdsToKeep = getArticleIdsForSources(sources);

        articleCache.deleteIdsNotIn(articlesIdsToKeep);
        indexCache.deleteIdsNotIn(sources);
    }

    // Wraps the custom callback in a new one that stores the fetched feed before invoking the callback
    private IndexFetchedListener addCachingListener(IndexFetchedListener onCompleteListener, final String listingName) {
        return new IndexFetchedListener() {
            @Override
            public void onSuccess(Feed feed) {
                setFeed(listingName, feed);
                onCompleteListener.onSuccess(feed);
            }

            @Override
            public void onError(String errorMessage) {
                onCompleteListener.onError(errorMessage);
            }
        };
    }

    private void addListener(String listingName, IndexFetchedListener listener) {
        Collection<IndexFetchedListener> listeners = indexListeners.get(listingName);
        if (listeners == null) {
            // The queue is created on the first subscription, so the put below is needed to store
            // it.
            listeners = new ConcurrentLinkedQueue<>();
        }
        listeners.add(listener);
        indexListeners.put(listingName, listeners);
    }

    private IndexFetchedListener errorForwardingListener(final IndexFetchedListener listener) {
        return new IndexFetchedListener() {
            @Override
            public void onSuccess(Feed feed) { }

            @Override
            public void onError(String errorMessage) { listener.onError(errorMessage); }
        };
    }
    
    // Called when a feed has been fetched: notifies subscribers, drops stale articles and caches the feed
    private void setFeed(String listingName, Feed feed) {
        // Subscribers are notified before the article eviction and the cache update.
        notifyListeners(listingName, feed);

        // The previous feed must be read before indexCache.put replaces it, or there would be no
        // old timestamps to compare against.
        Map<String, Date> currentArticlesWithTimestamps = getCachedArticlesWithTimestamps(listingName);
        invalidateOutOfDateArticles(feed, currentArticlesWithTimestamps);

        indexCache.put(listingName, feed);
    }

    private void notifyListeners(String listingName, Feed feed) {
        Collection<IndexFetchedListener> listeners = indexListeners.get(listingName);
        if (listeners != null) {
            synchronized (listeners) {
                for (IndexFetchedListener listener : listeners) {
                    listener.onSuccess(feed);
                }
            }
        }
    }

    private void invalidateOutOfDateArticles(Feed feed, Map<String, Date> currentArticlesWithTimestamps) {
        Map<String, Date> newArticlesWithTimestamps = getArticlesWithTimestamps(feed);
        for (String articleId: currentArticlesWithTimestamps.keySet()) {
            Date oldTimestamp = currentArticlesWithTimestamps.get(articleId);
            Date newTimestamp = newArticlesWithTimestamps.get(articleId);
            // An article missing from the new feed gives a null newTimestamp, so it is evicted
            // too. For example, old {a: t1, b: t2} and new {a: t1, c: t3} evict only b; c is new
            // and left untouched.
            if (!oldTimestamp.equals(newTimestamp)) {
                articleCache.delete(articleId);
            }
        }
    }

    private Map<String, Date> getCachedArticlesWithTimestamps(String source) {
        return getArticlesWithTimestamps(indexCache.get(source));
    }

    private Map<String, Date> getArticlesWithTimestamps(Feed feed) {
        Map<String, Date> articlesWithTimestamps = new HashMap<>();
        // A null feed, as on a listing's first fetch, yields an empty map, so nothing is evicted.
        // Repeated article ids keep the last card's timestamp.
        if (feed != null) {
            for (Card card : feed.items) {
                articlesWithTimestamps.put(card.articleId, card.timestamp);
            }
        }
        return articlesWithTimestamps;
    }

    // Wraps the custom callback in a new one that adds the fetched article to the cache before invoking the callback
    private ArticleFetchedListener addCachingListener(final String id, ArticleFetchedListener onCompleteListener) {
        return new ArticleFetchedListener() {
            @Override
            public void onSuccess(Article article) {
                // The article is stored under the requested id, not under its own id field.
                articleCache.put(id, article);
                onCompleteListener.onSuccess(article);
            }

            @Override
            public void onError(String errorMessage) {
                onCompleteListener.onError(errorMessage);
            }
        };
    }

    private Set<String> getArticleIdsForSources(List<String> sources) {
        Set<String> articlesIdsToKeep = new HashSet<>();
        Feed feed;
        for (String source : sources) {
            feed = indexCache.get(source);

            // Sources with no cached feed add no ids.
            if (feed != null) {
                for (Card card : feed.items) {
                    articlesIdsToKeep.add(card.articleId);
                }
            }
        }
        return articlesIdsToKeep;
    }

    public void removeIndexFetchedListener(String source, IndexFetchedListener listener) {
        Collection<IndexFetchedListener> listeners = indexListeners.get(source);

        if (listeners != null) {
            // Removes one occurrence; the emptied queue stays in the map, and an unknown source is
            // ignored.
            listeners.remove(listener);
        }
    }
}
