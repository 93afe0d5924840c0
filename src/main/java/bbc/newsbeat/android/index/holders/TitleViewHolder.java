/*
 * Shows a section title row in the index list and, when the row has a topic, opens that topic's
 * aggregation page on tap. updateContent must run on each bind. It stretches the row across all
 * staggered grid columns, restores the default look, and sets the text and its accessibility
 * description. It also stores the topic id that the click listener later reads.
 */
package bbc.newsbeat.android.index.holders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bbc.newsbeat.android.R;
import bbc.newsbeat.models.Topic;
import bbc.newsbeat.services.TopicAggregationPageLoader;
import bbc.newsbeat.uihelpers.TypefaceProvider;

import butterknife.ButterKnife;
import butterknife.InjectView;

public class TitleViewHolder extends RecyclerView.ViewHolder {
    private final Context context;
    private final TypefaceProvider typefaceProvider;

    @InjectView(R.id.title) LinearLayout overallTitle;
    @InjectView(R.id.title_text) TextView text;
    @InjectView(R.id.title_chevron) ImageView chevron;
    private TopicAggregationPageLoader topicAggregationPageLoader;
    /**
     * The click listener reads this at tap time, so it reflects the latest bind; when it is null,
     * taps do nothing.
     */
    String topicId;

    public TitleViewHolder(final View view,
                           TypefaceProvider typefaceProvider,
                           Context context, final TopicAggregationPageLoader topicAggregationPageLoader) {
        super(view);
        this.typefaceProvider = typefaceProvider;
        this.context = context;
        this.topicAggregationPageLoader = topicAggregationPageLoader;
        // Inject first, because the listener below is set on overallTitle, which stays null until
        // ButterKnife fills it.
        ButterKnife.inject(this, view);

        overallTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (topicId != null) {
                    // The topic's name is taken from the text currently shown rather than kept
                    // separately, so it matches the title from the last updateContent.
                    topicAggregationPageLoader.openTopicAggregationPageForTopic(new Topic(
                            topicId,
                            text.getText().toString()));
                }
            }
        });
    }

    public void updateContent(String title, String topicId) {
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams staggeredLayoutParams = (StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams();
            staggeredLayoutParams.setFullSpan(true);
            itemView.setLayoutParams(staggeredLayoutParams);
        }
        // The appearance is reset on every bind, so a recycled holder starts from the default
        // style with a visible chevron.
        setDefaultTitleAppearance();
        text.setText(title);
        text.setContentDescription("Topic button: " + title + ". Tap to show more on this topic.");
        // A null title hides the text view rather than showing empty text; the chevron stays
        // visible either way.
        text.setVisibility(title == null ? View.GONE : View.VISIBLE);
        this.topicId = topicId;
    }

    private void setDefaultTitleAppearance() {
        text.setTextAppearance(context, R.style.IndexTitleSubheadingBlue);
        text.setTypeface(typefaceProvider.getEffra(TypefaceProvider.Style.MEDIUM));
        chevron.setVisibility(View.VISIBLE);
    }
}
