/*
 * Creates the RecyclerView view holder for one of three kinds of index item, choosing a layout and
 * a holder class by view type. Its collaborators arrive once through the injected constructor and
 * are handed on to whichever holder is built. The IndexConfig is supplied on each call and goes
 * only to card holders. The view type constants here are the values that
 * IndexItemsHolder.getItemViewType implementations return, so both sides must agree.
 */
package bbc.newsbeat.android.index.holders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import bbc.newsbeat.android.R;
import bbc.newsbeat.android.TimestampFormatter;
import bbc.newsbeat.android.echo.EchoWrapper;
import bbc.newsbeat.android.index.ArticleOpener;
import bbc.newsbeat.config.ApplicationConfig;
import bbc.newsbeat.config.IndexConfig;
import bbc.newsbeat.helpers.ImageWidthCalculator;
import bbc.newsbeat.qualifiers.ForActivity;
import bbc.newsbeat.qualifiers.ForCardView;
import bbc.newsbeat.services.ImageLoader;
import bbc.newsbeat.services.ScrollStateService;
import bbc.newsbeat.services.TopicAggregationPageLoader;
import bbc.newsbeat.uihelpers.TypefaceProvider;

import javax.inject.Inject;

public class IndexItemViewHolderFactory{
    private final Context context;
    private final TypefaceProvider typefaceProvider;
	private final ImageLoader imageLoader;
	private final TimestampFormatter timestampFormatter;
	private final EchoWrapper echo;
    /**
     * Layout resource id inflated for cards; unlike the title and show-more layouts, it is
     * injected under the ForCardView qualifier rather than fixed here.
     */
    private final int cardTemplateLayoutId;
	private final ApplicationConfig appConfig;
    private final TopicAggregationPageLoader topicAggregationPageLoader;
    private final ArticleOpener articleOpener;
    private final ScrollStateService scrollStateService;
    private final ImageWidthCalculator imageWidthCalculator;

	@Inject
    public IndexItemViewHolderFactory(@ForActivity Context context,
                                      TypefaceProvider typefaceProvider,
                                      ImageLoader imageLoader,
                                      TimestampFormatter timestampFormatter,
                                      EchoWrapper echo,
                                      ApplicationConfig appConfig,
                                      @ForCardView int cardTemplateLayoutId,
                                      TopicAggregationPageLoader topicAggregationPageLoader,
                                      ArticleOpener articleOpener,
                                      ScrollStateService scrollStateService,
                                      ImageWidthCalculator imageWidthCalculator) {
        this.context = context;
        this.typefaceProvider = typefaceProvider;
		this.imageLoader = imageLoader;
		this.timestampFormatter = timestampFormatter;
		this.echo = echo;
        this.cardTemplateLayoutId = cardTemplateLayoutId;
        this.appConfig = appConfig;
        this.topicAggregationPageLoader = topicAggregationPageLoader;
        this.articleOpener = articleOpener;
        this.scrollStateService = scrollStateService;
        this.imageWidthCalculator = imageWidthCalculator;
    }

	/**
	 * View type codes shared with the items holders; getViewHolder accepts only these three
	 * values.
	 */
	public static final int TITLE_VIEW_TYPE = 0;
	public static final int CARD_VIEW_TYPE = 1;
	public static final int SHOW_MORE_VIEW_TYPE = 2;
	/**
	 * Called with a view type that came from getItemViewType; it returns an unbound holder whose
	 * content the matching IndexItemsHolder.onBindViewHolder fills in later.
	 */
	public RecyclerView.ViewHolder getViewHolder(ViewGroup parent,
                                                 int viewType,
                                                 IndexConfig indexConfig
    ) {
        final RecyclerView.ViewHolder viewHolder;
		switch (viewType) {
		case TITLE_VIEW_TYPE:
            // Inflating with the parent but attachToRoot false gives the view the parent's layout
            // params without adding it, since RecyclerView attaches item views itself.
            View titleView = LayoutInflater.from(parent.getContext()).inflate(R.layout.template_index_title,
                    parent, false);
            viewHolder = new TitleViewHolder(titleView, typefaceProvider, context, topicAggregationPageLoader);
            break;
        case CARD_VIEW_TYPE:
                // Card views use the injected layout id, and only the card holder receives the
                // per-call indexConfig.
                View cardView = LayoutInflater.from(parent.getContext()).inflate(cardTemplateLayoutId,
				parent, false);
			viewHolder = new CardViewHolder(cardView, typefaceProvider,
					imageLoader, timestampFormatter, context, articleOpener,
					indexConfig, topicAggregationPageLoader, scrollStateService, imageWidthCalculator);
			break;
		case SHOW_MORE_VIEW_TYPE:
            View showMoreView = LayoutInflater.from(parent.getContext()).inflate(R.layout.template_index_show_more,
                    parent, false);
            viewHolder = new ShowMoreViewHolder(showMoreView, typefaceProvider);
            break;
		default:
			// Any other code means the items holders and this factory disagree, so it fails at
			// once; for example, viewType 3 throws with the message Unexpected viewType 3.
			throw new IllegalArgumentException(String.format(
					"Unexpected viewType %d", viewType));

		}

        return viewHolder;
	}

}
