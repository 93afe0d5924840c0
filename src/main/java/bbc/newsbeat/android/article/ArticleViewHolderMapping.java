/*
 * Turns an Article model into an ordered, unmodifiable list of pairs, each naming a view holder
 * class and the object it should display, and serves that list by position. The constructor builds
 * the list once. Head matter comes first, then one pair per content item, then the tail blocks,
 * and the first paragraph pair is swapped for a standfirst pair. Callers then read counts, items,
 * classes or type ids by position, or get a new view holder from the injected factory.
 */
package bbc.newsbeat.android.article;

import bbc.newsbeat.android.article.viewholders.AdditionalTopicsViewHolder;
import bbc.newsbeat.android.article.viewholders.ArticleMetadataViewHolder;
import bbc.newsbeat.android.article.viewholders.BylineViewHolder;
import bbc.newsbeat.android.article.viewholders.CopyrightFooterViewHolder;
import bbc.newsbeat.android.article.viewholders.CrossheadViewHolder;
import bbc.newsbeat.android.article.viewholders.FactBoxViewHolder;
import bbc.newsbeat.android.article.viewholders.HeadingViewHolder;
import bbc.newsbeat.android.article.viewholders.HeadlineViewHolder;
import bbc.newsbeat.android.article.viewholders.ImageViewHolder;
import bbc.newsbeat.android.article.viewholders.MainImageViewHolder;
import bbc.newsbeat.android.article.viewholders.ParagraphViewHolder;
import bbc.newsbeat.android.article.viewholders.PullQuoteViewHolder;
import bbc.newsbeat.android.article.viewholders.RelatedArticles;
import bbc.newsbeat.android.article.viewholders.RelatedArticlesViewHolder;
import bbc.newsbeat.android.article.viewholders.SmpVideoViewHolder;
import bbc.newsbeat.android.article.viewholders.StandfirstViewHolder;
import bbc.newsbeat.android.article.viewholders.ViewHolder;
import bbc.newsbeat.android.article.viewholders.ViewHolderFactory;
import bbc.newsbeat.android.article.viewholders.embedding.IncludedHtmlViewHolder;
import bbc.newsbeat.android.article.viewholders.embedding.OembedViewHolder;
import bbc.newsbeat.config.ApplicationConfig;
import bbc.newsbeat.config.ArticleIndexConfig;
import bbc.newsbeat.models.article.Article;
import bbc.newsbeat.models.article.ArticleItem;
import bbc.newsbeat.models.article.Crosshead;
import bbc.newsbeat.models.article.FactBox;
import bbc.newsbeat.models.article.Heading;
import bbc.newsbeat.models.article.ImageItem;
import bbc.newsbeat.models.article.IncludedHtml;
import bbc.newsbeat.models.article.OEmbedViewData;
import bbc.newsbeat.models.article.Paragraph;
import bbc.newsbeat.models.article.Quote;
import bbc.newsbeat.models.article.SmpEmbed;

import com.google.common.base.Predicate;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class ArticleViewHolderMapping {

    /**
     * The order fixes each class's type id, because getTypeId returns the index here. Ids
     * therefore run from 0 to 17, and reordering the list renumbers them. A class used in a pair
     * but missing from this list makes getTypeId throw.
     */
    private static final ImmutableList<Class<? extends ViewHolder>> VIEW_HOLDER_CLASSES = ImmutableList.of(
            /* Head matter, i.e. not actually content */
            HeadlineViewHolder.class,
            StandfirstViewHolder.class,

            /* Actual content */
            HeadingViewHolder.class,
            ParagraphViewHolder.class,
            OembedViewHolder.class,
            ArticleMetadataViewHolder.class,
            CrossheadViewHolder.class,
            MainImageViewHolder.class,
            ImageViewHolder.class,
            PullQuoteViewHolder.class,
            AdditionalTopicsViewHolder.class,
            IncludedHtmlViewHolder.class,

            /* Tail matter, i.e. usually not content */
            BylineViewHolder.class,
            RelatedArticlesViewHolder.class,
            CopyrightFooterViewHolder.class,
            FactBoxViewHolder.class,
            IndexViewHolder.class,
            SmpVideoViewHolder.class
    );

    /**
     * Each of the 18 classes appears once, so this equals the number of distinct ids getTypeId can
     * return.
     */
    public static int getTypeCount() {
        return VIEW_HOLDER_CLASSES.size();
    }

    private final List<MappingPair> viewHolderDetails;
    private ViewHolderFactory viewHolderFactory;
    private ApplicationConfig config;

    /**
     * config must be assigned before mapArticle runs, because the mapping reads the most-read feed
     * config from it.
     */
    public ArticleViewHolderMapping(Article model, ViewHolderFactory viewHolderFactory, ApplicationConfig config) {
        this.viewHolderFactory = viewHolderFactory;
        this.config = config;
        viewHolderDetails = Collections.unmodifiableList(mapArticle(model));
    }

    private List<MappingPair> mapArticle(Article model) {
        List<MappingPair> viewHolderPairs = new ArrayList<MappingPair>();

        viewHolderPairs.add(new MappingPair(HeadlineViewHolder.class, model.headline));

        viewHolderPairs.add(new MappingPair(BylineViewHolder.class, model.byline));

        ArticleMetadataViewModel metadataViewModel = new ArticleMetadataViewModel(model.primary_topic, model.timestamp);
        viewHolderPairs.add(new MappingPair(ArticleMetadataViewHolder.class, metadataViewModel));

        // content must hold at least one item, since get(size - 1) on an empty list throws
        // IndexOutOfBoundsException.
        ArticleItem lastArticleItem = model.content.get(model.content.size() - 1);

        // This mutates the model item itself. Only a related-articles block in final position is
        // told to hide its last divider.
        if (lastArticleItem instanceof RelatedArticles) {
            ((RelatedArticles) lastArticleItem).setShouldHideLastDivider(true);
        }

        // Each item yields one pair, in content order. A null or unrecognised item throws and
        // aborts construction.
        for (ArticleItem articleItem : model.content) {
            Iterables.addAll(viewHolderPairs, buildViewHoldersForItem(articleItem));
        }

        // Runs after the content pairs and before the tail. The head pairs ahead of them are not
        // paragraphs, so the first paragraph of the content is the one converted.
        turnFirstParagraphIntoStandfirst(viewHolderPairs);

        viewHolderPairs.add(new MappingPair(AdditionalTopicsViewHolder.class, model.additional_topics));

        // The topic index is optional: the topic's id goes into the feed query string and its name
        // into the "More ... Stories" text.
        if(model.primary_topic != null) {
            ArticleIndexConfig topicConfig = new ArticleIndexConfig("topics_feed_json?variant=" + model.primary_topic.id,
                    "More " + model.primary_topic.name + " Stories", "#131C43", 4, false, "newsbeat.article.topicfeed");
            viewHolderPairs.add(new MappingPair(IndexViewHolder.class, topicConfig));
        }

        viewHolderPairs.add(new MappingPair(IndexViewHolder.class, config.getArticleMostReadFeedConfig()));

        // The footer takes no model, so getItem returns null at this position.
        viewHolderPairs.add(new MappingPair(CopyrightFooterViewHolder.class, null));

        return viewHolderPairs;
    }

    /**
     * Finds the first pair whose type is ParagraphViewHolder or a subclass of it, using
     * isAssignableFrom, and replaces that pair in place with a StandfirstViewHolder pair carrying
     * the same content. With no paragraph, indexOf returns -1 and the list is unchanged.
     */
    private void turnFirstParagraphIntoStandfirst(List<MappingPair> pairs) {
        int firstParagraphIndex = Iterables.indexOf(pairs, new Predicate<MappingPair>() {

            @Override
            public boolean apply(MappingPair input) {
                return ParagraphViewHolder.class.isAssignableFrom(input.type);
            }
        });

        if (firstParagraphIndex > -1) {
            pairs.set(firstParagraphIndex, new MappingPair(StandfirstViewHolder.class, pairs.get(firstParagraphIndex).content));
        }
    }

    /**
     * Picks the holder class from the item's runtime type, testing in this order and taking the
     * first match. Each result is a one-element set. Anything unmatched, including null, ends in
     * IllegalStateException naming the item's class or "null".
     */
    private Iterable<MappingPair> buildViewHoldersForItem(ArticleItem articleItem) {
        Set<MappingPair> pairs;
        if (articleItem instanceof Paragraph) {
            pairs = Collections.singleton(new MappingPair(ParagraphViewHolder.class, articleItem));
        } else if (articleItem instanceof Heading) {
            pairs = Collections.singleton(new MappingPair(HeadingViewHolder.class, articleItem));
        } else if (articleItem instanceof Crosshead) {
            pairs = Collections.singleton(new MappingPair(CrossheadViewHolder.class, articleItem));
        } else if (articleItem instanceof ImageItem) {
            pairs = Collections.singleton(new MappingPair(ImageViewHolder.class, articleItem));
        } else if (articleItem instanceof FactBox) {
            pairs = Collections.singleton(new MappingPair(FactBoxViewHolder.class, articleItem));
        } else if (articleItem instanceof Quote) {
            pairs = Collections.singleton(new MappingPair(PullQuoteViewHolder.class, articleItem));
        } else if (articleItem instanceof OEmbedViewData) {
            pairs = Collections.singleton(new MappingPair(OembedViewHolder.class, articleItem));
        } else if (articleItem instanceof IncludedHtml) {
            pairs = Collections.singleton(new MappingPair(IncludedHtmlViewHolder.class, articleItem));
        } else if (articleItem instanceof RelatedArticles) {
            pairs = Collections.singleton(new MappingPair(RelatedArticlesViewHolder.class, articleItem));
        } else if (articleItem instanceof IndexViewHolder) {
            pairs = Collections.singleton(new MappingPair(IndexViewHolder.class, articleItem));
        } else if (articleItem instanceof SmpEmbed) {
            pairs = Collections.singleton(new MappingPair(SmpVideoViewHolder.class, articleItem));
        } else {
            throw new IllegalStateException("Found unknown content in article, with type: " + (articleItem == null ? "null" : articleItem.getClass()));
        }
        return pairs;
    }

    public Object getItem(int position) {
        return viewHolderDetails.get(position).content;
    }

    /**
     * Looks up the index of the position's class in VIEW_HOLDER_CLASSES. For example, a paragraph
     * pair yields 3 and the footer yields 14. The contains check gives a named error in place of
     * the -1 that indexOf would return.
     */
    public int getTypeId(int position) {
        Class classForViewHolder = getClass(position);

        if (!VIEW_HOLDER_CLASSES.contains(classForViewHolder)) {
            throw new IllegalArgumentException(
                    "Failed to find view holder class for position. Perhaps you need to add "
                            + classForViewHolder + " to the list of view holder classes."
            );
        }
        return VIEW_HOLDER_CLASSES.indexOf(classForViewHolder);
    }

    public Class getClass(int position) {
        return viewHolderDetails.get(position).type;
    }

    public int getItemCount() {
        return viewHolderDetails.size();
    }

    /**
     * Each call asks the factory for a new holder built from the pair's class and content; nothing
     * is cached here.
     */
    public ViewHolder getViewHolder(int position) {
        MappingPair mappingPair = viewHolderDetails.get(position);
        if (mappingPair == null) {
            throw new IllegalArgumentException("Asked for view holder for invalid position: " + position);
        }

        return viewHolderFactory.buildViewHolder(mappingPair.type, mappingPair.content);
    }

    /**
     * MappingPair defines no equals, so collections compare pairs by identity.
     */
    public static class MappingPair {
        protected final Class<? extends ViewHolder> type;
        protected final Object content;

        public MappingPair(Class<? extends ViewHolder> viewHolderType, Object content) {
            type = viewHolderType;
            this.content = content;
        }
    }
}
