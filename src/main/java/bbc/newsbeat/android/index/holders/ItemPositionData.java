/*
 * Immutable record of where a bound item sits: its position on the whole page, its position within
 * its section, the section's number and name, and an article id list passed through unchanged.
 */
package bbc.newsbeat.android.index.holders;

import java.util.ArrayList;

public class ItemPositionData {
    private final Integer positionInSection;
    private final Integer positionOnPage;
    private final Integer sectionNumberOnPage;
    private final String sectionName;
    private final ArrayList<String> articleIds;

    /**
     * The argument order puts positionOnPage before positionInSection, the reverse of the field
     * order. The ints are boxed, so the getters never return null, and the list reference is kept
     * rather than copied.
     */
    public ItemPositionData(int positionOnPage, int positionInSection, int sectionNumberOnPage, String sectionName, ArrayList<String> articleIds) {
        this.positionInSection = positionInSection;
        this.positionOnPage = positionOnPage;
        this.sectionNumberOnPage = sectionNumberOnPage;
        this.sectionName = sectionName;
        this.articleIds = articleIds;
    }

    public Integer getPositionOnPage() {
        return positionOnPage;
    }

    public Integer getPositionInSection() {
        return positionInSection;
    }

    public Integer getSectionNumberOnPage() {
        return sectionNumberOnPage;
    }

    public String getSectionName() {
        return sectionName;
    }

    public ArrayList<String> getArticleIds() {
        return articleIds;
    }
}
