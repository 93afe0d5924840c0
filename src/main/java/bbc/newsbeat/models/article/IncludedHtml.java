/*
 * HTML snippet block with its dependency list; the getters return the stored string and list as
 * they are.
 */
package bbc.newsbeat.models.article;

import java.util.List;

public class IncludedHtml implements ArticleItem {
    private String includeHtml;
    private List<HtmlDependency> dependencies;

    public String getHtmlString() {
        return includeHtml;
    }

    public List<HtmlDependency> getDependencies() {
        return dependencies;
    }
}
