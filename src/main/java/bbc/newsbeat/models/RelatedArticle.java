/*
 * Serializable headline and URI of a linked article; this class only reads its fields and never
 * sets them.
 */
package bbc.newsbeat.models;

import java.io.Serializable;

public class RelatedArticle implements Serializable {
    private String text;
    private String articleUri;

    public String getHeadline() {
        return text;
    }

    public String getArticleUri() {
        return articleUri;
    }
}
