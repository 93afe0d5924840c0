package bbc.newsbeat.models.article;

import java.io.Serializable;

/**
 * Filled by deserialization; either field may be null.
 */
public class Byline implements Serializable {
    /**
     * With no setters or constructor, these fields are set only by reflection, as Gson does.
     */
    private String name;
    private String role;

    public String getName() {
        return name;
    }

    public String getRole() {
        return role;
    }
}
