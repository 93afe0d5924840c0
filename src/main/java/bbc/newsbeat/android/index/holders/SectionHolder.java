/*
 * Joins an optional title holder and an ordered list of feed holders into one section, laying
 * their items out back to back: the title, if any, at position 0, then each feed's items in turn.
 * View type lookups and binding both turn a section position into a feed index plus a position
 * inside that feed, then hand off to that feed. Counts, card totals and article ids are sums or
 * concatenations over the feeds.
 */
package bbc.newsbeat.android.index.holders;

import android.support.v7.widget.RecyclerView;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class SectionHolder extends IndexItemsHolder {
    private final IndexItemsHolder title;
    private final ArrayList<IndexItemsHolder> feeds;

    public SectionHolder(IndexItemsHolder title,
                         ArrayList<IndexItemsHolder> feeds) {
        this.title = title;
        this.feeds = feeds;
    }

    /**
     * A section with no feed items shows nothing, not even its title. With a title and feeds of 3
     * and 2 items the count is 1 + 5 = 6, but with only empty feeds it is 0.
     */
    @Override
    public int getItemCount() {
        return title == null ? numberOfFeedItems() : numberOfFeedItems() == 0 ? 0 : title.getItemCount() + numberOfFeedItems();
    }

    @Override
    public int getCardCount() {
        int cards = 0;
        for (IndexItemsHolder feed : feeds) {
            cards += feed.getCardCount();
        }
        return cards;
    }

    /**
     * Position mapping assumes the title takes exactly one slot, as TitleHolder's count of 1 does,
     * so position 0 is the title and later positions shift down by one before the feed lookup.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0 && hasTitle()) {
            return IndexItemViewHolderFactory.TITLE_VIEW_TYPE;
        } else {
            Pair<Integer, Integer> feedPosition;
            if (hasTitle()) {
                feedPosition = feedPositionFromAbsolutePosition(position - 1);
            } else {
                feedPosition = feedPositionFromAbsolutePosition(position);
            }
            return feeds.get(feedPosition.first).getItemViewType(feedPosition.second);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, ItemPositionData positionData) {
        // Like getItemViewType, binding locates the owning feed and passes the position within it.
        int positionInSection = positionData.getPositionInSection();
        if (positionInSection == 0 && hasTitle()) {
            title.onBindViewHolder(holder, positionData);
        } else {
            Pair<Integer, Integer> feedPosition;
            if (hasTitle()) {
                feedPosition = feedPositionFromAbsolutePosition(positionInSection - 1);
            } else {
                feedPosition = feedPositionFromAbsolutePosition(positionInSection);
            }
            // The feed receives its own position in place of the section position; page position,
            // section number, name and article ids pass through unchanged.
            ItemPositionData feedPositionData = new ItemPositionData(positionData.getPositionOnPage(),
                    feedPosition.second,
                    positionData.getSectionNumberOnPage(),
                    positionData.getSectionName(),
                    positionData.getArticleIds());
            feeds.get(feedPosition.first).onBindViewHolder(holder, feedPositionData);
        }
    }

    private boolean hasTitle() {
        return title != null;
    }

    /**
     * Walks the feeds in order, subtracting each feed's item count until the remainder falls
     * inside one. For feeds of 3 and 2 items, position 4 skips feed 0 leaving 1, which is below 2,
     * giving feed 1, position 1.
     */
    private Pair<Integer, Integer> feedPositionFromAbsolutePosition(int absolutePositionInSection) {
        int feedNumberInSection = 0;
        int positionInFeed = absolutePositionInSection;
        for (; feedNumberInSection < feeds.size(); feedNumberInSection++) {
            IndexItemsHolder feed = feeds.get(feedNumberInSection);
            int numberOfItemsInThisFeed = feed.getItemCount();
            if (positionInFeed >= numberOfItemsInThisFeed) {
                positionInFeed = positionInFeed - numberOfItemsInThisFeed;
            } else {
                break;
            }
        }
        return new Pair<>(feedNumberInSection, positionInFeed);
    }

    @Override
    public int getNumberOfNonFeedItems() {
        return title == null ? 0 : 1;
    }

    @Override
    public String getTitle() {
        return title == null ? null : title.getTitle();
    }

    @Override
    public List<String> getArticleIds() {
        // Ids come in feed order; the title adds none, and only feeds add cards in getCardCount.
        List<String> articleIds = new ArrayList<>();
        for (IndexItemsHolder feed : feeds) {
            articleIds.addAll(feed.getArticleIds());
        }
        return articleIds;
    }

    private int numberOfFeedItems() {
        int count = 0;
        for (IndexItemsHolder feedsHolder : feeds) {
            count += feedsHolder.getItemCount();
        }
        return count;
    }
}
