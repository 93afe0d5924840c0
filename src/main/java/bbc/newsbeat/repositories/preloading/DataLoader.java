/*
 * Preloads feed indexes, articles and images in the background, one item after another. fetchData
 * builds the feed queue from the application config and starts a chain of steps posted through the
 * task runner. Each step takes the first non-empty queue in a fixed order (feeds, priority
 * articles, priority images, non-priority articles, non-priority images) and starts one fetch.
 * That fetch's completion callback then posts the next step. Fetched feeds fill the article and
 * card-image queues, and fetched priority articles add their own images. When the queues run dry,
 * or off-wifi traffic reaches the configured limit, cached data for feeds not in the config is
 * cleared.
 */
package bbc.newsbeat.repositories.preloading;

import bbc.newsbeat.android.index.fetchers.sizing.DoubleCardSizer;
import bbc.newsbeat.android.index.fetchers.sizing.FeedCardSizer;
import bbc.newsbeat.android.index.fetchers.sizing.HighlightCardSizer;
import bbc.newsbeat.android.index.fetchers.sizing.SingleCardSizer;
import bbc.newsbeat.config.ApplicationConfig;
import bbc.newsbeat.config.IndexComponentConfig;
import bbc.newsbeat.config.IndexConfig;
import bbc.newsbeat.helpers.ImageWidthCalculator;
import bbc.newsbeat.models.Card;
import bbc.newsbeat.models.Feed;
import bbc.newsbeat.models.Image;
import bbc.newsbeat.models.article.Article;
import bbc.newsbeat.models.article.ArticleItem;
import bbc.newsbeat.models.article.ImageItem;
import bbc.newsbeat.repositories.ArticleFetchedListener;
import bbc.newsbeat.repositories.DataRepository;
import bbc.newsbeat.repositories.IndexFetchedListener;
import bbc.newsbeat.repositories.NetworkMonitor;
import bbc.newsbeat.services.ImageLoader;
import bbc.newsbeat.services.IndexesRefreshedListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DataLoader {
    private final Logger logger = LoggerFactory.getLogger(DataLoader.class);
    /**
     * Number of leading cards of a priority feed sent to the priority queues; a priority feed of 6
     * cards puts cards 0–3 in priority queues and 4–5 in non-priority ones.
     */
    private int priorityCardsPerFeed = 4;
    /**
     * Concurrent queues because they are written from fetch callbacks and read from runner tasks;
     * fetchData swaps this one for a fresh queue each run.
     */
    private Queue<FeedData> feedsToLoad = new ConcurrentLinkedQueue<FeedData>();
    private Queue<String> priorityArticles = new ConcurrentLinkedQueue<String>();
    private Queue<ImageWithWidth> priorityImages = new ConcurrentLinkedQueue<ImageWithWidth>();
    private Queue<String> nonPriorityArticles = new ConcurrentLinkedQueue<String>();
    private Queue<ImageWithWidth> nonPriorityImages = new ConcurrentLinkedQueue<ImageWithWidth>();
	/**
	 * A synchronized list still needs its own lock held while iterating, which
	 * announceIndexRefreshIfCompleted takes.
	 */
	private Collection<IndexesRefreshedListener> indexRefreshedListeners =
			Collections.synchronizedList(new ArrayList<IndexesRefreshedListener>());
	private final DataRepository dataRepository;
	private final ApplicationConfig config;
	private final NetworkMonitor networkMonitor;
	private final ImageLoader imageLoader;
	private final ImageWidthCalculator imageWidthCalculator;
    private final TaskRunner runner;

    @Inject
	public DataLoader(DataRepository dataRepository, ApplicationConfig config, NetworkMonitor networkMonitor, ImageLoader imageLoader,
                      ImageWidthCalculator imageWidthCalculator, TaskRunnerFactory taskRunnerFactory) {
		this.dataRepository = dataRepository;
		this.config = config;
		this.networkMonitor = networkMonitor;
		this.imageLoader = imageLoader;
		this.imageWidthCalculator = imageWidthCalculator;
        // Only the runner is kept, not the factory; every step of the preloading chain is posted
        // through it.
        runner = taskRunnerFactory.getTaskRunner();
	}

	public void addListener(IndexesRefreshedListener listener) {
		indexRefreshedListeners.add(listener);
	}

	public void fetchData() {
		logger.debug("Beginning preloading data");
		// Traffic is counted from this reset, so the off-wifi data limit checked in fetchNextItem
		// covers this run.
		networkMonitor.resetTrafficCount();
		feedsToLoad = getFeeds();
        // Later steps are posted only from fetch callbacks, so fetches run one after another
        // rather than in parallel.
        fetchNextItemUsingTaskRunner();
	}

	private void fetchNextItemUsingTaskRunner() {
        // Posting instead of calling directly means a callback that fires synchronously cannot
        // nest steps on the stack, and each step runs on the runner's thread.
        runner.runTask(new Runnable() {
            @Override
            public void run() {
                fetchNextItem();
            }
        });
	}

	private void fetchNextItem() {
        // Off wifi, preloading stops once the configured data limit is reached
        boolean canFetchAnotherItem = true;
        // With a limit of 5,000,000 bytes, once 5,000,000 bytes have been counted off wifi every
        // branch below is skipped and the else branch ends the run; on wifi the limit is not
        // checked.
        if (!networkMonitor.usingWifi() && networkMonitor.trafficSinceInitialised() >= dataLimit()) {
            canFetchAnotherItem = false;
        }
        // The branch order sets priority: all feeds load first, because their cards are what fill
        // the later queues.
        if (canFetchAnotherItem && !feedsToLoad.isEmpty()) {
            fetchNextFeed();
        } else if (canFetchAnotherItem && !priorityArticles.isEmpty()) {
            fetchNextPriorityArticle();
        } else if (canFetchAnotherItem && !priorityImages.isEmpty()) {
            fetchNextPriorityImage();
        } else if (canFetchAnotherItem && !nonPriorityArticles.isEmpty()) {
            fetchNextNonPriorityArticle();
        } else if (canFetchAnotherItem && !nonPriorityImages.isEmpty()) {
            fetchNextNonPriorityImage();
        } else {
            logger.debug("Done preloading data");
            // Also reached when the data limit cuts preloading short; the names kept come from the
            // config, not from what was fetched.
            dataRepository.clearDataNotInFeeds(feedNames());
        }
    }

    private void fetchNextPriorityImage() {
        ImageWithWidth imageWithWidth = priorityImages.poll();
        // fetchNextItem calls this only after finding the queue non-empty.
        imageLoader.fetchImage(imageWithWidth.image, imageWithWidth.width, getImageListener());
    }

    private void fetchNextNonPriorityImage() {
        ImageWithWidth imageWithWidth = nonPriorityImages.poll();
        imageLoader.fetchImage(imageWithWidth.image, imageWithWidth.width, getImageListener());
    }

    /**
     * Each completed image fetch posts the next step of the chain.
     */
    private ImageLoader.OnCompleteListener getImageListener() {
        return new ImageLoader.OnCompleteListener() {
            @Override
            public void onComplete() {
                fetchNextItemUsingTaskRunner();
            }
        };
    }

    private void fetchNextFeed() {
        final FeedData feedData = feedsToLoad.poll();
        // Both outcomes continue the chain, so a failed feed only loses its own articles and
        // images.
        dataRepository.refreshIndex(feedData.source, new IndexFetchedListener() {
			@Override
			public void onSuccess(Feed feed) {
				addArticles(feed, feedData);
                // Runs after addArticles, so listeners are told only once the last feed's cards
                // are queued.
                announceIndexRefreshIfCompleted();
                fetchNextItemUsingTaskRunner();
			}

			@Override
			public void onError(String errorMessage) {
                announceIndexRefreshIfCompleted();
                fetchNextItemUsingTaskRunner();
			}
		});
	}

    private void announceIndexRefreshIfCompleted() {
        // Feeds are fetched one at a time, so the queue is empty only in the last feed's callback,
        // whether that feed succeeded or failed.
        if (feedsToLoad.isEmpty()) {
            synchronized (indexRefreshedListeners) {
                for (IndexesRefreshedListener listener : indexRefreshedListeners) {
                    listener.indexesRefreshed();
                }
            }
        }
    }

	private void fetchNextPriorityArticle() {
        String articleId = priorityArticles.poll();
        dataRepository.getArticle(articleId, getArticleListener(true));
	}

    private void fetchNextNonPriorityArticle() {
        String articleId = nonPriorityArticles.poll();
        dataRepository.getArticle(articleId, getArticleListener(false));
    }

    /**
     * Only priority articles queue their main and inline images, into the priority image queue;
     * non-priority articles add no images.
     */
    private ArticleFetchedListener getArticleListener(final boolean isPriorityArticle) {
        return new ArticleFetchedListener() {
            @Override
            public void onSuccess(Article article) {
                if (isPriorityArticle) {
                    addImages(article, priorityImages);
                }
                fetchNextItemUsingTaskRunner();
            }

            @Override
            public void onError(String errorMessage) {
                fetchNextItemUsingTaskRunner();
            }
        };
    }

	private void addImages(Article article, Queue<ImageWithWidth> queueToAddTo) {
        // One width is used for every image of an article, taken from the calculator's article
        // image size.
        int width = imageWidthCalculator.getSizeOfArticleImage();
		if (article.mainImage != null)
			queueToAddTo.add(new ImageWithWidth(article.mainImage.getImage(), width));
		// Only ImageItem entries contribute images; other content items are skipped.
		for (ArticleItem item : article.content) {
			if (item instanceof ImageItem) {
				Image image = ((ImageItem) item).getImage();
                queueToAddTo.add(new ImageWithWidth(image, width));
			}
		}
	}

	private void addArticles(Feed feed, FeedData data) {
		List<Card> cards = feed.items;
        int priorityItems;
		// Math.min covers short feeds: a priority feed of 2 cards gives priorityItems 2 and an
		// empty second loop.
		if (data.isPriority)
            priorityItems = Math.min(priorityCardsPerFeed, cards.size());
        else
            priorityItems = 0;
        // Counts across both loops so the sizer sees each card's position in the whole feed; the
        // first non-priority card of a 6-card priority feed is position 4.
        int cardsAdded = 0;
		for (Card item: cards.subList(0, priorityItems)) {
            priorityArticles.add(item.articleId);
            boolean isDoubleCard = data.sizer.isDoubleCard(cardsAdded);
            addCard(priorityImages, item, isDoubleCard);
            cardsAdded++;
		}
		for (Card item : cards.subList(priorityItems, cards.size())){
            nonPriorityArticles.add(item.articleId);
            boolean isDoubleCard = data.sizer.isDoubleCard(cardsAdded);
            addCard(nonPriorityImages, item, isDoubleCard);
            cardsAdded++;
		}
	}

    private void addCard(Queue<ImageWithWidth> imageQueue, Card card, boolean isDoubleCard) {
        // The image width depends on whether the feed's sizer treats this card's position as a
        // double card.
        int width = imageWidthCalculator.getSizeOfCard(isDoubleCard);
        imageQueue.add(new ImageWithWidth(card.image, width));
    }

    private Queue<FeedData> getFeeds() {
		Queue<FeedData> feedsToDownload = new LinkedList<FeedData>();
		for (IndexConfig indexConfig : config.getIndexConfigs()) {
            // Only the first component with a source in each index is a priority
            boolean isPriority = true;
			for (IndexComponentConfig component: indexConfig.getComponentConfigs()) {
                addAllSources(feedsToDownload, component, isPriority);
                // A component without any source keeps the priority for the next one: Title, then
                // CardList with source, then DoubleCardList gives a priority CardList feed and a
                // non-priority DoubleCardList feed. An InterleavedCardList adds both its feeds
                // with the same priority.
                if (hasSource(component))
                    isPriority = false;
			}
		}
		return feedsToDownload;
	}

    private void addAllSources(Queue<FeedData> feedsToDownload, IndexComponentConfig component, boolean isPriority) {
        IndexComponentConfig.ComponentType type = component.getType();
        if (type == IndexComponentConfig.ComponentType.CardList) {
            addIfNotNull(feedsToDownload, component.getSource(), isPriority, new SingleCardSizer());
        } else if (type == IndexComponentConfig.ComponentType.DoubleCardList) {
            addIfNotNull(feedsToDownload, component.getSource(), isPriority, new DoubleCardSizer());
        } else if (type == IndexComponentConfig.ComponentType.InterleavedCardList) {
            addIfNotNull(feedsToDownload, component.getHighlightSource(), isPriority, new HighlightCardSizer());
            addIfNotNull(feedsToDownload, component.getFillerSource(), isPriority, new SingleCardSizer());
        } else if (type != IndexComponentConfig.ComponentType.Title) {
            // Title adds no feed; any other unlisted type aborts building the whole feed list.
            throw new IllegalArgumentException("Unexpected component type " + type.toString() + " while loading data");
        }
    }

    private List<String> feedNames() {
        List<String> names = new LinkedList<String>();
        // Rebuilds from config because feedsToLoad is consumed as feeds are polled.
        for (FeedData feedData : getFeeds())
            names.add(feedData.source);
        return names;
    }

    private boolean hasSource(IndexComponentConfig component) {
		// Checks all three source getters whatever the component's type.
		return component.getFillerSource() != null || component.getHighlightSource() != null || component.getSource() != null;
	}

    private void addIfNotNull(Queue<FeedData> feedsToDownload, String source, boolean isPriority, FeedCardSizer sizer) {
        if (source != null)
            feedsToDownload.add(new FeedData(source, isPriority, sizer));
    }

	private int dataLimit() {
		// In bytes, compared against the network monitor's traffic count.
		return config.getDataLimitForDataLoadingInBytes();
	}

	/**
	 * Pairs an image with the width it is fetched at.
	 */
	private static class ImageWithWidth {
        final Image image;
        final int width;

        public ImageWithWidth(Image image, int width) {
            this.image = image;
            this.width = width;
        }
    }

    /**
     * One feed to fetch: its source, whether its leading cards are priority, and the sizer that
     * tells double cards by position.
     */
    private static class FeedData {
        final String source;
        final Boolean isPriority;
        final FeedCardSizer sizer;

        public FeedData(String source, Boolean isPriority, FeedCardSizer sizer) {
            this.source = source;
            this.isPriority = isPriority;
            this.sizer = sizer;
        }
    }
}
