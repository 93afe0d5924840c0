/*
 * Quote block with the quoted text and the name and title of its source, exposed through getters
 * only.
 */
package bbc.newsbeat.models.article;

public class Quote implements ArticleItem {
    private String text;
    private String sourceName;
    private String sourceTitle;

    public String getText() {
        return text;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getSourceTitle() {
        return sourceTitle;
    }
}
