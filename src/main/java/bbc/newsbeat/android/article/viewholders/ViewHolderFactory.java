/*
 * Builds the holders that render each kind of article content, handing each holder the
 * collaborators it needs. The collaborators arrive once through the injected constructor and are
 * kept in fields. Every build method creates a new holder from its content plus a subset of those
 * fields, so holders made by one factory share the same inflater, loaders and helpers.
 * buildViewHolder is the generic entry point: it picks a builder by testing the requested class
 * against each holder type in a fixed order, then casts the untyped content to the type that
 * builder takes. The fact box and index builders are private and can be reached only through
 * buildViewHolder; the rest can also be called directly.
 */
package bbc.newsbeat.android.article.viewholders;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;

import bbc.newsbeat.android.TimestampFormatter;
import bbc.newsbeat.android.article.ArticleMetadataViewModel;
import bbc.newsbeat.android.article.IndexViewHolder;
import bbc.newsbeat.android.article.viewholders.embedding.IncludedHtmlViewHolder;
import bbc.newsbeat.android.article.viewholders.embedding.OembedViewHolder;
import bbc.newsbeat.android.echo.EchoWrapper;
import bbc.newsbeat.android.index.ArticleOpener;
import bbc.newsbeat.android.index.IndexAdapter;
import bbc.newsbeat.config.ApplicationConfig;
import bbc.newsbeat.config.ArticleIndexConfig;
import bbc.newsbeat.helpers.ImageWidthCalculator;
import bbc.newsbeat.models.Topic;
import bbc.newsbeat.models.article.Byline;
import bbc.newsbeat.models.article.Crosshead;
import bbc.newsbeat.models.article.FactBox;
import bbc.newsbeat.models.article.Heading;
import bbc.newsbeat.models.article.ImageItem;
import bbc.newsbeat.models.article.IncludedHtml;
import bbc.newsbeat.models.article.OEmbedViewData;
import bbc.newsbeat.models.article.Paragraph;
import bbc.newsbeat.models.article.Quote;
import bbc.newsbeat.models.article.SmpEmbed;
import bbc.newsbeat.qualifiers.ForActivity;
import bbc.newsbeat.qualifiers.ForCardView;
import bbc.newsbeat.repositories.DataRepository;
import bbc.newsbeat.services.ImageLoader;
import bbc.newsbeat.services.ScrollStateService;
import bbc.newsbeat.services.SmpIntentCreator;
import bbc.newsbeat.services.TopicAggregationPageLoader;
import bbc.newsbeat.uihelpers.TypefaceProvider;

import java.util.List;

import javax.inject.Inject;

public class ViewHolderFactory {

    /**
     * These instances are passed by reference to the holders built, so the same objects serve
     * every holder from this factory.
     */
    private final LayoutInflater inflater;
    private final TimestampFormatter timestampFormatter;
    private final TypefaceProvider typefaceProvider;
    private final Context context;
    private final ImageLoader imageLoader;
    private final ApplicationConfig appConfig;
    private final TopicAggregationPageLoader topicAggregationPageLoader;
    private final EchoWrapper echo;
    private final ImageWidthCalculator imageWidthCalculator;
    private IndexAdapter indexAdapter;
    /**
     * Only the index holder receives this.
     */
    private DataRepository dataRepository;
    private final ArticleOpener articleOpener;
    private final ScrollStateService scrollStateService;
    private final SmpIntentCreator smpIntentCreator;
    /**
     * Layout resource id bound under ForCardView, passed only to the index holder.
     */
    private final int cardTemplateLayoutId;

    /**
     * Each parameter is stored exactly as given, with no null checks, so a missing collaborator
     * shows up only when a holder that uses it is built or used.
     */
    @Inject public ViewHolderFactory(
            @ForActivity LayoutInflater inflater,
            TimestampFormatter timestampFormatter,
            TypefaceProvider typefaceProvider,
            @ForActivity Context context,
            ImageLoader imageLoader,
            ApplicationConfig appConfig,
            TopicAggregationPageLoader topicAggregationPageLoader,
            EchoWrapper echo,
            ImageWidthCalculator imageWidthCalculator,
            IndexAdapter indexAdapter,
            DataRepository dataRepository,
            ArticleOpener articleOpener,
            ScrollStateService scrollStateService,
            SmpIntentCreator smpIntentCreator,
            @ForCardView int cardTemplateLayoutId
    ) {
        this.inflater = inflater;
        this.timestampFormatter = timestampFormatter;
        this.typefaceProvider = typefaceProvider;
        this.context = context;
        this.imageLoader = imageLoader;
        this.appConfig = appConfig;
        this.topicAggregationPageLoader = topicAggregationPageLoader;
        this.echo = echo;
        this.imageWidthCalculator = imageWidthCalculator;
        this.indexAdapter = indexAdapter;
        this.dataRepository = dataRepository;
        this.articleOpener = articleOpener;
        this.scrollStateService = scrollStateService;
        this.smpIntentCreator = smpIntentCreator;
        this.cardTemplateLayoutId = cardTemplateLayoutId;
    }

    /**
     * isAssignableFrom is true when klass is the tested type or a subtype of it, so the first
     * branch in this order whose type klass is or extends wins. A request for the base
     * ViewHolder.class matches no branch, because ViewHolder is a subtype of none of the tested
     * types, and it ends in the IllegalStateException below. Content is cast in each branch
     * without a prior check: passing a Paragraph with HeadlineViewHolder.class throws
     * ClassCastException at the String cast, while null content passes every cast and reaches the
     * holder's constructor.
     */
    @SuppressWarnings("unchecked")
    public <T> T buildViewHolder(Class<T> klass, Object content) {
        ViewHolder holder;
        if (HeadlineViewHolder.class.isAssignableFrom(klass)) {
            holder = buildHeadlineViewHolder((String) content);
        } else if (HeadingViewHolder.class.isAssignableFrom(klass)) {
            holder = buildHeadingViewHolder((Heading) content);
        } else if (CrossheadViewHolder.class.isAssignableFrom(klass)) {
            holder = buildCrossheadViewHolder((Crosshead) content);
        } else if (StandfirstViewHolder.class.isAssignableFrom(klass)) {
            holder = buildStandfirstViewHolder((Paragraph) content);
        } else if (ParagraphViewHolder.class.isAssignableFrom(klass)) {
            holder = buildParagraphViewHolder((Paragraph) content);
        } else if (MainImageViewHolder.class.isAssignableFrom(klass)) {
            // Tested before ImageViewHolder so that a MainImageViewHolder request, as it extends
            // ImageViewHolder, still gets the main image builder.
            holder = buildMainImageViewHolder((ImageItem) content);
        } else if (ImageViewHolder.class.isAssignableFrom(klass)) {
            holder = buildImageViewHolder((ImageItem) content);
        } else if (PullQuoteViewHolder.class.isAssignableFrom(klass)) {
            holder = buildPullQuoteViewHolder((Quote) content);
        } else if (OembedViewHolder.class.isAssignableFrom(klass)) {
            holder = buildOembedViewHolder((OEmbedViewData) content);
        } else if (ArticleMetadataViewHolder.class.isAssignableFrom(klass)) {
            holder = buildArticleMetadataViewHolder((ArticleMetadataViewModel) content);
        } else if (AdditionalTopicsViewHolder.class.isAssignableFrom(klass)) {
            // The List<Topic> cast is unchecked. Because of erasure, only List is verified here,
            // so a list holding other element types fails later, when its elements are read.
            holder = buildAdditionalTopicsViewHolder((List<Topic>) content);
        } else if (IncludedHtmlViewHolder.class.isAssignableFrom(klass)) {
            holder = buildIncludedHtmlViewHolder((IncludedHtml) content);
        } else if (BylineViewHolder.class.isAssignableFrom(klass)) {
            holder = buildBylineViewHolder((Byline) content);
        } else if (RelatedArticlesViewHolder.class.isAssignableFrom(klass)) {
            holder = buildRelatedArticlesHolder((RelatedArticles) content);
        } else if (CopyrightFooterViewHolder.class.isAssignableFrom(klass)) {
            holder = buildCopyrightHolder();
        } else if (FactBoxViewHolder.class.isAssignableFrom(klass)) {
            holder = buildFactBoxViewHolder((FactBox) content);
        } else if (IndexViewHolder.class.isAssignableFrom(klass)) {
            holder = buildIndexViewHolder((ArticleIndexConfig) content);
        } else if (SmpVideoViewHolder.class.isAssignableFrom(klass)) {
            holder = buildSmpVideoHolder((SmpEmbed)content);
        } else {
            throw new IllegalStateException("Unrecognized view holder type found in view holder mapping");
        }
        // T is erased, so this cast checks nothing at run time, and a holder that does not match T
        // fails with ClassCastException only where the caller assigns the result. For
        // buildViewHolder(HeadlineViewHolder.class, "Top story"), the first branch matches and a
        // HeadlineViewHolder is returned.
        return (T) holder;
    }

    public SmpVideoViewHolder buildSmpVideoHolder(SmpEmbed smpEmbed) {
        return new SmpVideoViewHolder(inflater, context, typefaceProvider, smpIntentCreator,imageLoader, imageWidthCalculator, smpEmbed);
    }

    public CopyrightFooterViewHolder buildCopyrightHolder() {
        return new CopyrightFooterViewHolder(inflater, typefaceProvider);
    }

    private FactBoxViewHolder buildFactBoxViewHolder(FactBox content) {
        return new FactBoxViewHolder(content, inflater, typefaceProvider);
    }

    /**
     * Receives the widest set of collaborators of any builder, including the data repository, the
     * card layout id, the article opener and the scroll state service, none of which another
     * holder gets.
     */
    private IndexViewHolder buildIndexViewHolder(ArticleIndexConfig content){
        return new IndexViewHolder(content, inflater, context, dataRepository, cardTemplateLayoutId, typefaceProvider,
                imageLoader, articleOpener, topicAggregationPageLoader, scrollStateService, imageWidthCalculator, timestampFormatter);
    }

    public BylineViewHolder buildBylineViewHolder(Byline content) {
        return new BylineViewHolder(content, inflater, typefaceProvider);
    }

    public IncludedHtmlViewHolder buildIncludedHtmlViewHolder(IncludedHtml content) {
        // This is the only holder given the application config.
        return new IncludedHtmlViewHolder(content, inflater, context, appConfig);
    }

    public AdditionalTopicsViewHolder buildAdditionalTopicsViewHolder(List<Topic> content) {
        return new AdditionalTopicsViewHolder(content, inflater, typefaceProvider, context, topicAggregationPageLoader, echo);
    }

    public ArticleMetadataViewHolder buildArticleMetadataViewHolder(ArticleMetadataViewModel content) {
        return new ArticleMetadataViewHolder(content, inflater, typefaceProvider, timestampFormatter, topicAggregationPageLoader, echo);
    }

    public OembedViewHolder buildOembedViewHolder(OEmbedViewData content) {
        // The ForActivity Context is cast to Activity, so this throws ClassCastException if that
        // binding supplies a context that is not an Activity.
        return new OembedViewHolder(content, inflater, (Activity)context);
    }

    public PullQuoteViewHolder buildPullQuoteViewHolder(Quote content) {
        return new PullQuoteViewHolder(content, inflater, typefaceProvider);
    }

    /**
     * Takes the same arguments as buildMainImageViewHolder; only the holder class differs.
     */
    public ImageViewHolder buildImageViewHolder(ImageItem content) {
        return new ImageViewHolder(content, inflater, imageLoader, typefaceProvider, imageWidthCalculator);
    }

    public MainImageViewHolder buildMainImageViewHolder(ImageItem content) {
        return new MainImageViewHolder(content, inflater, imageLoader, typefaceProvider, imageWidthCalculator);
    }

    public ParagraphViewHolder buildParagraphViewHolder(Paragraph content) {
        return new ParagraphViewHolder(content, inflater, typefaceProvider);
    }

    /**
     * Standfirst and paragraph holders take the same Paragraph content and collaborators, so which
     * one is built depends only on the class requested.
     */
    public StandfirstViewHolder buildStandfirstViewHolder(Paragraph content) {
        return new StandfirstViewHolder(content, inflater, typefaceProvider);
    }

    public CrossheadViewHolder buildCrossheadViewHolder(Crosshead content) {
        return new CrossheadViewHolder(content, inflater, typefaceProvider);
    }

    public HeadingViewHolder buildHeadingViewHolder(Heading content) {
        return new HeadingViewHolder(content, inflater, typefaceProvider);
    }

    /**
     * The headline arrives as a plain String, matching the String cast in buildViewHolder.
     */
    public HeadlineViewHolder buildHeadlineViewHolder(String headline) {
        return new HeadlineViewHolder(headline, inflater, typefaceProvider);
    }

    /**
     * Like the topics and metadata holders, this one also receives echo.
     */
    public RelatedArticlesViewHolder buildRelatedArticlesHolder(RelatedArticles relatedArticles) {
        return new RelatedArticlesViewHolder(relatedArticles, inflater, typefaceProvider, echo);
    }
}
