/*
 * Feeds a RecyclerView from index configuration. startWithConfig splits the ordered component
 * configs into sections, each an optional title plus the non-title components after it, and wraps
 * each section in a SectionHolder. Each adapter position is then mapped, by a walk over those
 * holders, to its owning holder and an ItemPositionData, which drive view types and binding.
 * startWithConfig must run before the adapter is queried, since the holder list exists only after
 * it.
 */
package bbc.newsbeat.android.index;

import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.ViewGroup;

import bbc.newsbeat.android.index.holders.ComponentHolderFactory;
import bbc.newsbeat.android.index.holders.IndexItemViewHolderFactory;
import bbc.newsbeat.android.index.holders.IndexItemsHolder;
import bbc.newsbeat.android.index.holders.ItemPositionData;
import bbc.newsbeat.android.index.holders.SectionHolder;
import bbc.newsbeat.config.IndexComponentConfig;
import bbc.newsbeat.config.IndexConfig;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class IndexAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final IndexItemViewHolderFactory viewHolderFactory;
    private final ComponentHolderFactory componentHolderFactory;
    private IndexConfig indexConfig;
    private List<SectionHolder> itemHolders;

    @Inject
    public IndexAdapter(IndexItemViewHolderFactory viewHolderFactory, ComponentHolderFactory componentHolderFactory) {
        this.viewHolderFactory = viewHolderFactory;
        this.componentHolderFactory = componentHolderFactory;
    }

    public void startWithConfig(IndexConfig indexConfig) {
        this.indexConfig = indexConfig;
        this.itemHolders = new ArrayList<>();
        // A copy is used because sections are built by removing configs from its head; the loop
        // ends once every config is consumed.
        ArrayList<IndexComponentConfig> configs = new ArrayList<>(indexConfig.getComponentConfigs());
        while (!configs.isEmpty()) {
            createSection(configs);
        }
    }

    /**
     * For example, [Title A, F1, F2, Title B, F3] yields (A, [F1, F2]) then (B, [F3]); feeds with
     * no title before them get a null title.
     */
    private void createSection(ArrayList<IndexComponentConfig> componentConfigs) {
        ArrayList<IndexComponentConfig> section = new ArrayList<>();
        IndexComponentConfig title = tryGetTitle(componentConfigs);

        for (IndexComponentConfig feed : getFeeds(componentConfigs)) {
            section.add(feed);
        }

        itemHolders.add(createSectionHolder(title, section));
    }

    private ArrayList<IndexComponentConfig> getFeeds(ArrayList<IndexComponentConfig> componentConfigs) {
        ArrayList<IndexComponentConfig> feeds = new ArrayList<>();

        // Stops at the next Title, which then starts the following section.
        while(!componentConfigs.isEmpty()
                && componentConfigs.get(0).getType() != IndexComponentConfig.ComponentType.Title) {
            feeds.add(componentConfigs.remove(0));
        }

        return feeds;
    }

    private IndexComponentConfig tryGetTitle(ArrayList<IndexComponentConfig> componentConfigs) {
        // Called only while the list is non-empty, so get(0) is valid here.
        return isTitle(componentConfigs.get(0)) ?
                componentConfigs.remove(0) : null;
    }

    private boolean isTitle(IndexComponentConfig config) {
        return config.getType() == IndexComponentConfig.ComponentType.Title;
    }

    @Override
    public int getItemViewType(final int position) {
        Pair<IndexItemsHolder, ItemPositionData> holderAndPosition = getHolderAndPosition(position);
        int positionInHolder = holderAndPosition.second.getPositionInSection();
        IndexItemsHolder holder = holderAndPosition.first;

        return holder.getItemViewType(positionInHolder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return viewHolderFactory.getViewHolder(viewGroup, viewType, indexConfig);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Pair<IndexItemsHolder, ItemPositionData> holderAndPosition = getHolderAndPosition(position);
        holderAndPosition.first.onBindViewHolder(viewHolder, holderAndPosition.second);
    }

    private Pair<IndexItemsHolder, ItemPositionData> getHolderAndPosition(int position)
    {
        // Both counters include the matching holder before the range test. For example, with
        // holders of 4 and 3 items, each titled and each with 1 non-feed item, position 5 leaves 1
        // after the first holder. The second holder then gives card index 5-2=3, section index 1
        // and in-section index 1.
        int numberOfItemsLeft = position;
        int sectionsUntilPosition = 0;
        int nonCardItemsBeforePosition = 0;
        String lastTitleBeforeCard = null;
        ArrayList<String> articleIds = getArticleIds();
        for (IndexItemsHolder holder : itemHolders) {
            int itemsInHolder = holder.getItemCount();

            nonCardItemsBeforePosition += holder.getNumberOfNonFeedItems();
            if(holder.getTitle() != null)
            {
                lastTitleBeforeCard = holder.getTitle();
                ++sectionsUntilPosition;
            }

            if (numberOfItemsLeft < itemsInHolder) {
                int cardIndexInPage = position - nonCardItemsBeforePosition;
                // This is -1 when no titled section has been passed yet.
                int sectionIndexInPage = sectionsUntilPosition - 1;
                int cardIndexInSection = numberOfItemsLeft;
                ItemPositionData positionData = new ItemPositionData(cardIndexInPage, cardIndexInSection, sectionIndexInPage, lastTitleBeforeCard, articleIds);
                return new Pair<>(holder, positionData);
            }
            numberOfItemsLeft -= itemsInHolder;
        }

        // Reached when no holder contains the position, such as one at or past getItemCount().
        throw new IllegalArgumentException("Index out of range");
    }

    private ArrayList<String> getArticleIds()
    {
        ArrayList<String> ids = new ArrayList<>();
        for(IndexItemsHolder holder : itemHolders) {
            ids.addAll(holder.getArticleIds());
        }

        return ids;
    }

    @Override
    public int getItemCount() {
        int items = 0;
        for (IndexItemsHolder holder : itemHolders) {
            items += holder.getItemCount();
        }
        return items;
    }

    /**
     * Counts only cards, so it can be smaller than getItemCount, which also includes non-card
     * items.
     */
    public int getCardCount() {
        int cards = 0;
        for (IndexItemsHolder holder : itemHolders) {
            cards += holder.getCardCount();
        }
        return cards;
    }

    private SectionHolder createSectionHolder(IndexComponentConfig titleConfig, ArrayList<IndexComponentConfig> feedConfigs) {
        IndexItemsHolder title = null;
        ArrayList<IndexItemsHolder> feeds = new ArrayList<>();

        if(titleConfig != null) {
            title = componentHolderFactory.createIndexItemsHolder(titleConfig, this);
        }

        for(IndexComponentConfig feedConfig : feedConfigs) {
            feeds.add(componentHolderFactory.createIndexItemsHolder(feedConfig, this));
        }

        return new SectionHolder(title, feeds);
    }
}
