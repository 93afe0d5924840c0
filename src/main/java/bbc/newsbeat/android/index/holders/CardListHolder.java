/*
 * Holds one section of feed cards for the index list and maps adapter positions onto them. It adds
 * a trailing show-more item when the source reports more cards and at least one card exists. Cards
 * arrive through the fetched callback, which swaps the whole list and tells the shared adapter to
 * redraw everything. Until then the list is empty and the section reports zero items. Item counts,
 * view types and binding all depend on this one cards list, so they stay in step.
 */
package bbc.newsbeat.android.index.holders;

import android.support.v7.widget.RecyclerView;

import bbc.newsbeat.android.index.IndexAdapter;
import bbc.newsbeat.android.index.fetchers.FeedFetchedListener;
import bbc.newsbeat.android.index.fetchers.ShowMoreSource;
import bbc.newsbeat.models.Card;

import java.util.ArrayList;
import java.util.List;

public class CardListHolder extends IndexItemsHolder implements FeedFetchedListener {

    /**
     * Replaced wholesale on each fetch; it starts empty so counts are zero before the first fetch.
     */
    private List<SizedCard> cards;

    private Boolean isNumbered;
    /**
     * Supplies both the availability check for the show-more item and the content bound into it.
     */
    private ShowMoreSource showMoreSource;

    private final IndexAdapter adapter;

    public CardListHolder(Boolean isNumbered, ShowMoreSource showMoreSource, IndexAdapter adapter) {
        this.cards = new ArrayList<>();
        this.isNumbered = isNumbered;
        this.showMoreSource = showMoreSource;
        this.adapter = adapter;
    }

    @Override
    public void notifyWhetherFeedHasMaxCards(boolean isAtMaxCards) {
    }

    @Override
    public int getCardCount() {
        return cards.size();
    }

    @Override
    public int getItemViewType(int position) {

        // The slot right after the last card is the show-more item. With 5 cards and more
        // available, position 5 gets the show-more type and positions 0 to 4 get the card type.
        if (position == cards.size() && hasShowMoreButton()) {
            return IndexItemViewHolderFactory.SHOW_MORE_VIEW_TYPE;
        }
        return IndexItemViewHolderFactory.CARD_VIEW_TYPE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, ItemPositionData itemPositionData) {

        if (holder instanceof CardViewHolder) {
            // Indexes cards by the zero-based position inside this section, not the adapter-wide
            // position.
            int cardNumber = itemPositionData.getPositionInSection();
            SizedCard card = cards.get(cardNumber);
            ((CardViewHolder)holder).updateContent(card, itemPositionData, isNumbered);
        } else if (holder instanceof ShowMoreViewHolder) {
            ((ShowMoreViewHolder)holder).updateContent(showMoreSource);
        }
    }

    @Override
    public int getNumberOfNonFeedItems() {
        return 0;
    }

    @Override
    public List<String> getArticleIds() {
        List<String> ids = new ArrayList<>();
        // Iterating as Card works because each SizedCard is a Card; the ids keep feed order.
        for (Card c : cards) {
            ids.add(c.articleId);
        }
        return ids;
    }

    @Override
    public int getItemCount() {
        int cardListCount = cards.size();
        int showMoreButtonCount = hasShowMoreButton() ? 1 : 0;

        return cardListCount + showMoreButtonCount;
    }

    @Override
    public void cardsFetched(List<SizedCard> cards) {
        // Keeps a reference to the given list, then refreshes the whole adapter, since both the
        // card count and the show-more item may change.
        this.cards = cards;
        adapter.notifyDataSetChanged();
    }

    private boolean hasShowMoreButton() {
        // Without cards there is no show-more item even if more are available, so an empty section
        // shows nothing.
        return cards.size() > 0 && showMoreSource.moreAvailable();
    }

}
