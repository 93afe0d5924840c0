package bbc.newsbeat.models.article;

import java.io.Serializable;

/**
 * A script module that included HTML requires: its name and where it is loaded from.
 */
public class HtmlDependency implements Serializable {
    /**
     * Serializable, so an article holding its dependencies can be put in a Bundle.
     */
    private String name;
    private String source;

    public String getName() {
        return name;
    }

    public String getSource() {
        return source;
    }
}
