/*
 * Public strings describing one library.
 */
package bbc.newsbeat.models;

import java.util.HashMap;
import java.util.Map;

public class Library {
    public String library;
    public String owner;
    public String year;
    public String licence;

    /**
     * Builds a new map on each call with only the owner and year keys; a null field becomes a null
     * value.
     */
    public Map<String, String> getValueMap() {
        Map<String, String> values = new HashMap<>();
        values.put("owner", owner);
        values.put("year", year);

        return values;
    }
}
