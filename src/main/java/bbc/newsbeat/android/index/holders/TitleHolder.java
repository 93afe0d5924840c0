/*
 * Index block holding exactly one title entry: it reports one item of the title view type, no
 * cards and no article ids, and binds by passing its title and topic id to a TitleViewHolder.
 */
package bbc.newsbeat.android.index.holders;

import android.support.v7.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

public class TitleHolder extends IndexItemsHolder{
    private String title;
    private final String topicId;

    public TitleHolder(String title, String topicId) {
        this.title = title;
        this.topicId = topicId;
    }

    @Override
    public int getItemViewType(int position) {
            return IndexItemViewHolderFactory.TITLE_VIEW_TYPE;
    }

    /**
     * The cast relies on the factory having built a TitleViewHolder for TITLE_VIEW_TYPE; any other
     * holder passed here throws ClassCastException.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, ItemPositionData data) {
        ((TitleViewHolder) holder).updateContent(this.title, this.topicId);
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public List<String> getArticleIds() {
        return Collections.emptyList();
    }

    @Override
    public int getNumberOfNonFeedItems() {
        return 1;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getCardCount() {
        return 0;
    }

}
