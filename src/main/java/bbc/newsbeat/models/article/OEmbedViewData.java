/*
 * oEmbed block whose URL comes with the item; the retrieved data is attached afterwards through
 * setOEmbedData.
 */
package bbc.newsbeat.models.article;

import bbc.newsbeat.android.article.viewholders.embedding.OEmbedData;

public class OEmbedViewData implements ArticleItem {
    private OEmbedData retrievedData;
    private String url;

    public String getUrl() {
        return url;
    }

    public void setOEmbedData(OEmbedData retrievedData) {
        this.retrievedData = retrievedData;
    }

    /**
     * Returns null until setOEmbedData has been called.
     */
    public OEmbedData getOEmbedData() {
        return retrievedData;
    }
}
