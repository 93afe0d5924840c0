/*
 * Abstract base for a block of index list entries addressed by positions relative to the block.
 * Implementations report size, view types, cards and article ids and bind holders; getTitle
 * returns null unless overridden.
 */
package bbc.newsbeat.android.index.holders;

import android.support.v7.widget.RecyclerView;

import java.util.List;

public abstract class IndexItemsHolder {
    public abstract int getItemViewType(int position);
    public abstract void onBindViewHolder(RecyclerView.ViewHolder holder, ItemPositionData positionData);
    public abstract int getNumberOfNonFeedItems();

    public abstract int getItemCount();

    public abstract int getCardCount();

    public String getTitle() {
        return null;
    }

    public abstract List<String> getArticleIds();
}
