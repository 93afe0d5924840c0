/*
 * Shows a titled grid of feed cards inside an article, driven by an ArticleIndexConfig.
 * updateContent hides the block, sets the title and starts a size-limited fetcher. Once enough
 * cards arrive, its listener inflates one view per requested card, fills each through a
 * CardViewHolder, places them two to a row and applies the configured background colour. It then
 * reveals the block. articleIndexConfig records the config currently shown, and the listener
 * compares against it so that cards for a replaced config are dropped.
 */
package bbc.newsbeat.android.article;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bbc.newsbeat.android.R;
import bbc.newsbeat.android.TimestampFormatter;
import bbc.newsbeat.android.article.viewholders.ViewHolder;
import bbc.newsbeat.android.echo.PageType;
import bbc.newsbeat.android.index.ArticleOpener;
import bbc.newsbeat.android.index.fetchers.FeedFetchedListener;
import bbc.newsbeat.android.index.fetchers.LimitedSizeFeedCardFetcher;
import bbc.newsbeat.android.index.fetchers.sizing.FeedCardSizer;
import bbc.newsbeat.android.index.fetchers.sizing.SingleCardSizer;
import bbc.newsbeat.android.index.holders.CardViewHolder;
import bbc.newsbeat.android.index.holders.ItemPositionData;
import bbc.newsbeat.android.index.holders.SizedCard;
import bbc.newsbeat.config.ArticleIndexConfig;
import bbc.newsbeat.config.IndexComponentConfig;
import bbc.newsbeat.config.IndexConfig;
import bbc.newsbeat.helpers.ImageWidthCalculator;
import bbc.newsbeat.qualifiers.ForCardView;
import bbc.newsbeat.repositories.DataRepository;
import bbc.newsbeat.services.ImageLoader;
import bbc.newsbeat.services.ScrollStateService;
import bbc.newsbeat.services.TopicAggregationPageLoader;
import bbc.newsbeat.uihelpers.TypefaceProvider;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.ArrayList;
import java.util.List;

public class IndexViewHolder extends ViewHolder {

    @InjectView(R.id.index_layout)
    RelativeLayout indexLayout;

    @InjectView(R.id.index_parent_layout)
    LinearLayout indexParentLayout;

    @InjectView(R.id.index_title)
    TextView indexTitle;

    private final Context context;
    private final DataRepository dataRepository;
    private final int cardTemplateLayoutId;
    private TypefaceProvider typefaceProvider;
    /**
     * Null until the first non-null config arrives; compared by reference in updateContent and in
     * the listener.
     */
    private ArticleIndexConfig articleIndexConfig;
    private final ImageLoader imageLoader;
    private final ArticleOpener articleOpener;
    private final TopicAggregationPageLoader topicAggregationPageLoader;
    private final ScrollStateService scrollStateService;
    private final ImageWidthCalculator imageWidthCalculator;
    private final TimestampFormatter timestampFormatter;
    /**
     * Held here because the fetcher keeps its listener only weakly; replacing it lets an earlier
     * config's subscription lapse.
     */
    private FeedFetchedListener feedFetchedListener;

    public IndexViewHolder(ArticleIndexConfig articleIndexConfig, LayoutInflater layoutInflator, Context context, DataRepository dataRepository,
                           @ForCardView int cardTemplateLayoutId, TypefaceProvider typefaceProvider, ImageLoader imageLoader,
                           ArticleOpener articleOpener, TopicAggregationPageLoader topicAggregationPageLoader,
                           ScrollStateService scrollStateService, ImageWidthCalculator imageWidthCalculator,
                           TimestampFormatter timestampFormatter) {
        super(layoutInflator.inflate(R.layout.template_article_index, null));
        this.context = context;
        this.dataRepository = dataRepository;
        this.cardTemplateLayoutId = cardTemplateLayoutId;
        this.typefaceProvider = typefaceProvider;
        this.imageLoader = imageLoader;
        this.articleOpener = articleOpener;
        this.topicAggregationPageLoader = topicAggregationPageLoader;
        this.scrollStateService = scrollStateService;
        this.imageWidthCalculator = imageWidthCalculator;
        this.timestampFormatter = timestampFormatter;

        // Must come before updateContent, which immediately uses the injected views.
        ButterKnife.inject(this, getView());

        // Passing null here leaves the block empty, because it matches the initial null field.
        updateContent(articleIndexConfig);
    }

    /**
     * The cast throws ClassCastException for any other model type. The config is compared by
     * reference: the same object again does nothing, while a different object, even one with equal
     * values, hides the block and restarts the fetch.
     */
    @Override
    public void updateContent(Object model) {
        ArticleIndexConfig config = (ArticleIndexConfig) model;

        if (config != articleIndexConfig) {
            // The block stays hidden until the new cards have been arranged.
            setViewVisibilty(View.GONE);
            this.articleIndexConfig = config;

            setupTitle(config.getTitle());

            setupFeed(config);
        }
    }

    /**
     * Each call builds a new fetcher capped at the config's card count, and passes the config's
     * source as both source values of the component config.
     */
    private void setupFeed(ArticleIndexConfig config) {
        FeedCardSizer feedSizer = new SingleCardSizer();
        IndexComponentConfig componentConfig = new IndexComponentConfig(IndexComponentConfig.ComponentType
                .CardList, "Back", config.getSource(), config.getSource());
        LimitedSizeFeedCardFetcher feedFetcher = new LimitedSizeFeedCardFetcher(context, dataRepository,
                componentConfig, feedSizer, config.getNumberOfCards());
        feedFetchedListener = setupListener(config);
        feedFetcher.loadDataAndSubscribeForChanges(feedFetchedListener);
    }

    /**
     * The listener captures the config it was made for. Its helpers read the source, counter name
     * and numbering flag from that captured config.
     */
    private FeedFetchedListener setupListener(final ArticleIndexConfig config) {
        return new FeedFetchedListener() {
            @Override
            public void cardsFetched(List<SizedCard> cards) {
                // Cards are shown only when the feed supplies at least the requested number and
                // the holder still shows this config; a shorter feed leaves the block hidden.
                if (cards.size() >= config.getNumberOfCards() && config == articleIndexConfig) {
                    // Only the first getNumberOfCards cards get views. For example, with 4
                    // requested and 6 delivered, cards 0 to 3 are shown and cards 4 and 5 are
                    // dropped.
                    List<View> cardViews = new ArrayList<View>();
                    for (int i = 0; i < config.getNumberOfCards(); i++) {
                        cardViews.add(createViewForCard(i, cards));
                    }
                    arrangeCards(cardViews);
                    // Color.parseColor throws IllegalArgumentException for a colour string it
                    // cannot parse.
                    indexParentLayout.setBackgroundColor(Color.parseColor(articleIndexConfig.getBackgroundColor()));
                    showViewIfNotEmpty();
                }
            }

            @Override
            public void notifyWhetherFeedHasMaxCards(boolean maxCardsReached) {

            }

            private View createViewForCard(int cardIndex, List<SizedCard> cards) {
                View cardView = createView(cardIndex);
                createAndFillViewHolder(cardIndex, cards, cardView);
                return cardView;
            }

            // A new IndexConfig and CardViewHolder are made for each card and not kept; the holder
            // only fills the card view.
            private void createAndFillViewHolder(int cardIndex, List<SizedCard> cards, View cardView) {
                SizedCard cardData = cards.get(cardIndex);
                IndexConfig indexConfig = new IndexConfig("Back", config.getSource(), config.getSource(), config.getCounterName(), PageType.Index, true);
                CardViewHolder cardViewHolder = new CardViewHolder(cardView, typefaceProvider, imageLoader,
                        timestampFormatter, context, articleOpener, indexConfig, topicAggregationPageLoader, scrollStateService, imageWidthCalculator);
                ItemPositionData positionData = getItemPositionData(cardIndex, cards);
                cardViewHolder.updateContent(cardData, positionData, config.isNumbered());
            }

            // Inflated against indexLayout without attaching, so the view gets layout params for
            // that parent but is added later, in arrangeCards.
            private View createView(int cardIndex) {
                View view = LayoutInflater.from(indexLayout.getContext()).inflate(cardTemplateLayoutId, indexLayout, false);
                view.setId(uniqueId(cardIndex));
                return view;
            }

            // The id list covers every delivered card, not just the ones shown.
            private ItemPositionData getItemPositionData(int cardIndex, List<SizedCard> cards) {
                ArrayList articleIds = getArticleIds(cards);
                return new ItemPositionData(cardIndex, cardIndex, 0, "SectionName", articleIds);
            }

            private ArrayList getArticleIds(List<SizedCard> cards) {
                ArrayList articleIds = new ArrayList();
                for (SizedCard card : cards) {
                    articleIds.add(card.articleId);
                }
                return articleIds;
            }
        };

    }

    /**
     * With zero requested cards no views are added, so the block stays hidden.
     */
    private void showViewIfNotEmpty() {
        if (indexLayout.getChildCount() > 0) {
            setViewVisibilty(View.VISIBLE);
        }
    }

    /**
     * Title and cards are toggled together, and the parent is asked to lay out again.
     */
    private void setViewVisibilty(int visibilty) {
        indexLayout.setVisibility(visibilty);
        indexTitle.setVisibility(visibilty);
        indexParentLayout.requestLayout();
    }

    /**
     * Each id is 100 plus the card index, so card 3 gets 103. The layout rules use these ids to
     * name a card's neighbours.
     */
    private int uniqueId(int i) {
        return 100 + i;
    }

    private void arrangeCards(List<View> cardViews) {
        List<RelativeLayout.LayoutParams> layoutParams = getLayoutParamsForCards(cardViews);

        // Replaces the cards of an earlier delivery or config.
        indexLayout.removeAllViews();
        for (int i = 0; i < cardViews.size(); i++) {
            indexLayout.addView(cardViews.get(i), layoutParams.get(i));
        }
    }

    /**
     * Two columns share the screen width: cardWidth = (displayWidth - 3 * largePadding) / 2, using
     * integer division. For example, 1080 px with a large padding of 24 gives (1080 - 72) / 2 =
     * 504. Even indices sit in the left column with the large margin on their left; odd indices
     * sit in the right column with it on their right.
     */
    private List<RelativeLayout.LayoutParams> getLayoutParamsForCards(List<View> cardViews) {
        int smallPadding = (int) context.getResources().getDimension(R.dimen.embedded_index_small_padding);
        int largePadding = (int) context.getResources().getDimension(R.dimen.embedded_index_large_padding);
        int displayWidth = context.getResources().getDisplayMetrics().widthPixels;
        int cardWidth = (displayWidth - largePadding * 3) / 2;

        List<RelativeLayout.LayoutParams> layoutParams = new ArrayList();
        for (int i = 0; i < cardViews.size(); i++) {
            RelativeLayout.LayoutParams currentParams = new RelativeLayout.LayoutParams(cardWidth, ViewGroup.LayoutParams.WRAP_CONTENT);

            // With four cards, card 0 is top left, 1 is right of 0, 2 is below 0, and 3 is below 1
            // and right of 2.
            if (i % 2 == 0) {
                currentParams.setMargins(largePadding, smallPadding, smallPadding, smallPadding);
                arrangeCardBelowOthersIfNotAtTop(i, currentParams);
            } else {
                currentParams.setMargins(smallPadding, smallPadding, largePadding, smallPadding);
                arrangeCardBelowOthersIfNotAtTop(i, currentParams);
                arrangeCardInSecondColumn(i, currentParams);
            }
            layoutParams.add(currentParams);
        }

        return layoutParams;
    }

    /**
     * Every odd index is at least 1, so second-column cards always receive the right-of rule.
     */
    private void arrangeCardInSecondColumn(int i, RelativeLayout.LayoutParams currentParams) {
        if (i - 1 >= 0) {
            currentParams.addRule(RelativeLayout.RIGHT_OF, uniqueId(i - 1));
        }
    }

    /**
     * Cards 0 and 1 form the top row. From index 2 on, each card goes below the card two places
     * back, the one above it in the same column.
     */
    private void arrangeCardBelowOthersIfNotAtTop(int i, RelativeLayout.LayoutParams currentParams) {
        if (i - 2 >= 0) {
            currentParams.addRule(RelativeLayout.BELOW, uniqueId(i - 2));
        }
    }

    /**
     * Runs on every config change, setting the text and a light-style typeface from the provider.
     */
    private void setupTitle(String title) {
        indexTitle.setText(title);
        indexTitle.setTypeface(typefaceProvider.getEffra(TypefaceProvider.Style.LIGHT));
    }
}
