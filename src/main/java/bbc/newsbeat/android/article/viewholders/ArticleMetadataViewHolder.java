/*
 * Shows an article's home topic and its age. The constructor inflates the template, binds the
 * views, stores the formatter and typeface provider, then fills the content from the view model.
 * Finally it attaches a click listener to the topic text. updateContent shows or hides the topic
 * block and always sets the timestamp text, including its spoken form.
 */
package bbc.newsbeat.android.article.viewholders;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import bbc.newsbeat.android.R;
import bbc.newsbeat.android.TimestampFormatter;
import bbc.newsbeat.android.article.ArticleMetadataViewModel;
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

import java.util.Date;
import java.util.HashMap;

public class ArticleMetadataViewHolder extends ViewHolder {

    @InjectView(R.id.article_topic_text)
    TextView topicText;

    @InjectView(R.id.article_topic_with_divider)
    LinearLayout topicLayout;

    private final TypefaceProvider typefaceProvider;

    @InjectView(R.id.article_timestamp_text)
    TextView timestampText;

    private final TimestampFormatter formatter;

    private Topic topic;

    /**
     * The click listener opens the topic that the latest updateContent set.
     */
    public ArticleMetadataViewHolder(ArticleMetadataViewModel viewModel,
                                     LayoutInflater inflater,
                                     TypefaceProvider typefaceProvider,
                                     TimestampFormatter formatter,
                                     final TopicAggregationPageLoader topicAggregationPageLoader,
                                     final EchoWrapper echo) {
        super(inflater.inflate(R.layout.template_article_metadata, null));
        ButterKnife.inject(this, getView());
        // Both fields are assigned before updateContent, which uses them to set the timestamp and
        // the typefaces.
        this.formatter = formatter;
        this.typefaceProvider = typefaceProvider;
        updateContent(viewModel);

        topicText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // echo and the loader are captured from the constructor parameters, as the class
                // keeps no field for them.
                echo.setLoadingInfo(ReferringObject.ArticleLink, LoadInteraction.Tap, null);
                echo.userActionEvent(EventAction.Click, EventName.HomedTopicLink, new HashMap());
                topicAggregationPageLoader.openTopicAggregationPageForTopic(topic);
            }
        });
    }

    @Override
    public void updateContent(Object item) {

        // item must be an ArticleMetadataViewModel; a null item fails on getTopic.
        ArticleMetadataViewModel articleMetadataViewModel = (ArticleMetadataViewModel) item;
        topic = articleMetadataViewModel.getTopic();
        Date date = articleMetadataViewModel.getTimestamp();

        // A null topic hides the whole topic block, and makes the block unfocusable, rather than
        // only clearing its text. The timestamp below is set in both cases.
        if (topic != null) {
            // Shown again, as a reused row may have hidden it.
            topicLayout.setVisibility(View.VISIBLE);
            topicText.setText(topic.name.toUpperCase());
            topicText.setContentDescription("Topic: " + topic.name + ". " + "Tap to show more stories on this topic");
            topicText.setTypeface(typefaceProvider.getEffra(TypefaceProvider.Style.MEDIUM));
        } else {
            topicLayout.setVisibility(View.GONE);
            topicLayout.setFocusable(false);
        }

        // format gives the text on screen, while accessibleFormat gives the wording for screen
        // readers, and both read the same date.
        timestampText.setText(formatter.format(date));
        timestampText.setContentDescription("Age of story: " + formatter.accessibleFormat(date));
        timestampText.setTypeface(typefaceProvider.getEffra(TypefaceProvider.Style.LIGHT));
    }
}
