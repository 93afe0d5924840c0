/*
 * Describes one component of an index page: its ComponentType, a title, several source URLs,
 * numbering and a linked topic id. The constructor fills only type, title, source and show-more
 * source. The highlight, filler and topic fields therefore stay null, and numbered stays false,
 * unless they are set some other way.
 */
package bbc.newsbeat.config;

import java.io.Serializable;

public class IndexComponentConfig implements Serializable {

    private ComponentType type;
    private String title;
    private String source;
    private String highlight_source;
    private String filler_source;
    private String show_more_source;
    private boolean numbered;
    private String linked_topic_id;

    public IndexComponentConfig(ComponentType type, String title, String source, String show_more_source) {
        this.type = type;
        this.title = title;
        this.source = source;
        this.show_more_source = show_more_source;
    }

    public ComponentType getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getSource() {
        return source;
    }

    public String getHighlightSource() {
        return highlight_source;
    }

    public String getFillerSource() {
        return filler_source;
    }

    public String getShowMoreSource() {
        return show_more_source;
    }

    /**
     * Boxes the primitive field, so the result is never null.
     */
    public Boolean isNumbered() {return numbered;}

    public String getTopicId() {
        return linked_topic_id;
    }

    public enum ComponentType {
        Title,
        InterleavedCardList,
        DoubleCardList,
        CardList
    }
}
