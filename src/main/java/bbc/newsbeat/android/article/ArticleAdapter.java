/*
 * List adapter that turns an Article into rows through the ArticleViewHolderMapping the factory
 * builds for that article; the mapping supplies the count, row types, items and new view holders.
 * Ordinary rows are recycled through the views the list passes back. Rows whose holder class is
 * OembedViewHolder or IncludedHtmlViewHolder are created once per position and cached.
 * pauseWebviews, resumeWebviews and destroyWebviews forward lifecycle calls to the cached
 * OembedViewHolder entries.
 */
package bbc.newsbeat.android.article;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import bbc.newsbeat.android.article.viewholders.ViewHolder;
import bbc.newsbeat.android.article.viewholders.embedding.IncludedHtmlViewHolder;
import bbc.newsbeat.android.article.viewholders.embedding.OembedViewHolder;
import bbc.newsbeat.models.article.Article;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ArticleAdapter extends BaseAdapter
{
    private final ArticleMappingFactory articleMappingFactory;
    private ArticleViewHolderMapping viewHolderMapping;
    /**
     * Embedding holders are cached by list position until setArticle destroys and drops them.
     * pause, resume and destroy act on every cached entry.
     */
    private Map<Integer, ViewHolder> webViewHolders = new HashMap<>();

    @Inject
    public ArticleAdapter(ArticleMappingFactory articleMappingFactory)
    {
        this.articleMappingFactory = articleMappingFactory;
    }

    public void setArticle(Article article)
    {
        // Destroys the cached embeds before clearing the map, since clearing first would drop the
        // only references to them.
        destroyWebviews();
        webViewHolders.clear();
        viewHolderMapping = articleMappingFactory.getMapping(article);
        notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        // Zero until setArticle is called, so the list asks for no positions while
        // viewHolderMapping is null.
        return viewHolderMapping == null ? 0 : (viewHolderMapping.getItemCount());
    }

    @Override
    public int getViewTypeCount()
    {
        return ArticleViewHolderMapping.getTypeCount();
    }

    @Override
    public Object getItem(int position)
    {
        return viewHolderMapping.getItem(position);
    }

    @Override
    public long getItemId(int position)
    {
        // Positions serve as IDs, so the same ID refers to a different row after setArticle
        // changes the mapping.
        return position;
    }

    @Override
    public int getItemViewType(int position)
    {
        return viewHolderMapping.getTypeId(position);
    }

    @Override
    public View getView(int position, View previousView, ViewGroup parent)
    {
        ViewHolder viewHolder;

        // Embedding rows never reuse previousView, so each position keeps its own holder across
        // scrolling.
        if (viewHolderMapping.getClass(position) == OembedViewHolder.class
            || viewHolderMapping.getClass(position) == IncludedHtmlViewHolder.class)
        {
            viewHolder = getOrCreateEmbeddingViewHolder(position);
        }
        else
        {
            // A recycled view is expected to carry its ViewHolder as its tag; the list only passes
            // back views of the same view type.
            if (previousView == null)
                viewHolder = viewHolderMapping.getViewHolder(position);
            else
                viewHolder = (ViewHolder) previousView.getTag();
        }

        viewHolder.updateContent(getItem(position));
        return viewHolder.getView();
    }

    public void pauseWebviews()
    {
        for (ViewHolder holder : webViewHolders.values())
        {
            // IncludedHtmlViewHolder entries are cached too but receive no pause, resume or
            // destroy call.
            if (holder instanceof OembedViewHolder)
            {
                ((OembedViewHolder) holder).pause();
            }
        }
    }

    public void resumeWebviews()
    {
        for (ViewHolder holder : webViewHolders.values())
        {
            if (holder instanceof OembedViewHolder)
            {
                ((OembedViewHolder) holder).resume();
            }
        }
    }

    public void destroyWebviews()
    {
        for (ViewHolder holder : webViewHolders.values())
        {
            if (holder instanceof OembedViewHolder)
            {
                ((OembedViewHolder) holder).destroy();
            }
        }
    }

    /**
     * Embedding view holders are kept per position outside of the recycling system.
     */
    private ViewHolder getOrCreateEmbeddingViewHolder(int position)
    {
        ViewHolder viewHolder;

        if (webViewHolders.containsKey(position))
            viewHolder = webViewHolders.get(position);
        else
        {
            viewHolder = viewHolderMapping.getViewHolder(position);
            webViewHolders.put(position, viewHolder);
        }

        return viewHolder;
    }
}
