/*
 * Immutable, serializable image description whose path, origin code and alt text are fixed by the
 * constructor.
 */
package bbc.newsbeat.models;

import java.io.Serializable;

public class Image implements Serializable {
    private final String imagePath;
    private final String originCode;
    private final String altText;

    /**
     * No argument is checked, so any of the three may be null.
     */
    public Image(String imagePath, String originCode, String altText) {
        this.imagePath = imagePath;
        this.originCode = originCode;
        this.altText = altText;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getOriginCode() { return originCode; }

    public String getAltText() { return altText; }
}
