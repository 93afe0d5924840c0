/*
 * Shows an article's related topics as rows of tappable, uppercase labels that wrap to the screen
 * width. The constructor inflates the template, binds the views, stores its collaborators and
 * calls updateContent. updateContent measures each topic view and starts a new row when the
 * running width would fill the row. It hides the divider at the start of each row. A tap on a
 * label reports the event through echo, then asks the loader to open that topic's page.
 */
package bbc.newsbeat.android.article.viewholders;

import android.app.ActionBar;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import bbc.newsbeat.android.R;
import bbc.newsbeat.android.echo.EchoWrapper;
import bbc.newsbeat.android.echo.EventAction;
import bbc.newsbeat.android.echo.EventName;
import bbc.newsbeat.android.echo.LoadInteraction;
import bbc.newsbeat.android.echo.ReferringObject;
import bbc.newsbeat.models.Topic;
import bbc.newsbeat.services.TopicAggregationPageLoader;
import bbc.newsbeat.uihelpers.TypefaceProvider;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.HashMap;
import java.util.List;

public class AdditionalTopicsViewHolder extends ViewHolder {

    private final LayoutInflater inflater;
    private final TypefaceProvider typefaceProvider;
    private final Context context;
    @InjectView(R.id.article_related_topics) LinearLayout relatedTopicsLinearLayout;
    private final TopicAggregationPageLoader topicAggregationPageLoader;
    @InjectView(R.id.related_topic_section_divider) View related_topic_section_divider;
    @InjectView(R.id.article_related_topics_header) TextView articleRelatedTopicsHeader;

    private List<Topic> topics;

    private EchoWrapper echo;

    /**
     * The content is filled in straight away from the constructor, through updateContent, which
     * also keeps the topics.
     */
    public AdditionalTopicsViewHolder(List<Topic> topics, LayoutInflater inflater, TypefaceProvider typefaceProvider, Context context, TopicAggregationPageLoader topicAggregationPageLoader, EchoWrapper echo) {
        // The inflated template has no parent. updateContent at the end of the constructor reads
        // inflater, typefaceProvider, context and the injected views, so it must stay after every
        // assignment above it.
        super(inflater.inflate(R.layout.template_article_additional_topics, null));
        ButterKnife.inject(this, getView());
        this.inflater = inflater;
        this.typefaceProvider = typefaceProvider;
        this.context = context;
        this.topicAggregationPageLoader = topicAggregationPageLoader;
        this.echo = echo;
        updateContent(topics);
    }

    @Override
    public void updateContent(Object item) {
        // This is an unchecked cast: item must be a List of Topic or null, or a ClassCastException
        // follows.
        topics = (List<Topic>) item;
        // Old rows are removed first, so binding again never adds to what the last call built.
        relatedTopicsLinearLayout.removeAllViews();
        if(topics == null || topics.size() == 0){
            articleRelatedTopicsHeader.setVisibility(View.GONE);
            related_topic_section_divider.setVisibility(View.GONE);
        } else {
            // Shown again, as a reused row may have hidden them.
            articleRelatedTopicsHeader.setVisibility(View.VISIBLE);
            related_topic_section_divider.setVisibility(View.VISIBLE);
            articleRelatedTopicsHeader.setTypeface(typefaceProvider.getEffra(TypefaceProvider.Style.LIGHT));

            // The limit is the whole display width minus the container's own horizontal padding,
            // not the container's measured width. For example, a 1080 px screen with 32 px padding
            // on each side gives a maxRowWidth of 1016.
            int width = context.getResources().getDisplayMetrics().widthPixels;
            int maxRowWidth = width - relatedTopicsLinearLayout.getPaddingRight() - relatedTopicsLinearLayout.getPaddingLeft();
            if(topics.size() > 0){
                LinearLayout relatedTopicRowLinearLayout = createTopicRowLinearLayout();

                int currentRowWidth = 0;
                for(Topic topic : topics){
                    LinearLayout topicTextWithDivider = createTopicView(topic);

                    // The width is measured with the topic's divider still showing. With a limit
                    // of 1016 and widths 400, 400 and 300, the running total reaches 1100 on the
                    // third topic. The first row therefore keeps two topics, and the third opens
                    // row two with its total reset to its divider-less width. If the first topic
                    // alone is at least maxRowWidth, the still-empty first row is added before it.
                    currentRowWidth += measureView(topicTextWithDivider);
                    if(currentRowWidth >= maxRowWidth){
                        relatedTopicsLinearLayout.addView(relatedTopicRowLinearLayout);

                        relatedTopicRowLinearLayout = createTopicRowLinearLayout();

                        removePrecedingDivider(topicTextWithDivider);
                        relatedTopicRowLinearLayout.addView(topicTextWithDivider);
                        currentRowWidth = measureView(topicTextWithDivider);
                    }else {
                        // indexOf compares with equals, so a later entry equal to the first topic
                        // would also lose its divider here.
                        if (topics.indexOf(topic) == 0){
                            removePrecedingDivider(topicTextWithDivider);
                        }
                        relatedTopicRowLinearLayout.addView(topicTextWithDivider);
                    }
                }

                // The row still open when the loop ends has not been added yet; this adds it.
                relatedTopicsLinearLayout.addView(relatedTopicRowLinearLayout);
            }
        }
    }

    /**
     * GONE rather than INVISIBLE, so the hidden divider takes no width and later measurements
     * leave it out.
     */
    private void removePrecedingDivider(LinearLayout topicTextWithDivider) {
        topicTextWithDivider.findViewById(R.id.article_additional_topic_divider).setVisibility(View.GONE);
    }

    /**
     * A spec of 0 is UNSPECIFIED with size 0, so the result is the view's natural wrap-content
     * width, free of any parent limit.
     */
    private int measureView(LinearLayout topicTextWithDivider) {
        topicTextWithDivider.measure(0, 0);
        return topicTextWithDivider.getMeasuredWidth();
    }

    private LinearLayout createTopicView(final Topic topic) {
        final LinearLayout topicTextWithDivider = (LinearLayout) inflater.inflate(R.layout.template_article_additional_topic, null);
        TextView topicTextView = (TextView) topicTextWithDivider.findViewById(R.id.article_additional_topic_name);
        // The label shows the name in upper case, while the spoken description keeps the name as
        // given.
        topicTextView.setText(topic.name.toUpperCase());
        topicTextView.setContentDescription("Topic: " + topic.name +". Tap for more stories on this topic");
        topicTextView.setTypeface(typefaceProvider.getEffra(TypefaceProvider.Style.MEDIUM));
        // Only the text view takes taps, not the divider beside it. Loading info is set before the
        // user action event, and both happen before the topic page opens.
        topicTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final  View view) {
                echo.setLoadingInfo(ReferringObject.ArticleLink, LoadInteraction.Tap, null);
                echo.userActionEvent(EventAction.Click, EventName.RelatedTopicLink, new HashMap());
                topicAggregationPageLoader.openTopicAggregationPageForTopic(topic);
            }
        });
        return topicTextWithDivider;
    }

    /**
     * A new LinearLayout is horizontal by default, so the topics in one row sit side by side.
     */
    private LinearLayout createTopicRowLinearLayout() {
        LinearLayout relatedTopicRowLinearLayout = new LinearLayout(context);
        relatedTopicRowLinearLayout.setLayoutParams(new ActionBar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return relatedTopicRowLinearLayout;
    }
}
