/*
 * Read-only holder for an oEmbed response's HTML, provider URL and title; no code in this class
 * sets the fields.
 */
package bbc.newsbeat.android.article.viewholders.embedding;

public class OEmbedData {

    private String html;
    private String provider_url;
    private String title;

    public String getHtml() {
        return html;
    }

    public String getProvider_url() {
        return provider_url;
    }

    public String getTitle() {
        return title;
    }
}
