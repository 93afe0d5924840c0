/*
 * Checks that ImageUrlProvider builds an image URL from the config's image base, a width recipe
 * and the image's own path segments, using the requested width up to the configured maximum. It
 * also checks that widths of zero or less raise InvalidParameterException. Both tests read the
 * config through sampleConfig, so every expected URL depends on the sample content's config file.
 */
package bbc.newsbeat.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import bbc.newsbeat.config.ApplicationConfig;
import bbc.newsbeat.models.Image;

import com.google.gson.Gson;

import java.io.FileReader;
import java.security.InvalidParameterException;

import org.junit.Test;

public class ImageUrlProviderTest {

    /**
     * The image's first two constructor values surface in each expected URL as sample/blue.png,
     * after the recipe-and-width segment.
     */
    private final Image image = new Image("/blue.png", "sample", "Blue");

    @Test
    public void widthGoesIntoTheUrlCappedAtTheConfiguredMaximum() throws Exception {
        ImageUrlProvider provider = new ImageUrlProvider(sampleConfig());
        assertEquals("http://localhost:18480/images/w320/sample/blue.png", provider.getUrlForImageWithWidth(image, 320));
        assertEquals("http://localhost:18480/images/w976/sample/blue.png", provider.getUrlForImageWithWidth(image, 976));
        // 1440 is above the sample maximum of 976, so the URL carries w976, not w1440.
        assertEquals("http://localhost:18480/images/w976/sample/blue.png", provider.getUrlForImageWithWidth(image, 1440));
        // A width of 1 passes unchanged, since only 0 and below are rejected, as the next test
        // shows.
        assertEquals("http://localhost:18480/images/w1/sample/blue.png", provider.getUrlForImageWithWidth(image, 1));
    }

    @Test
    public void widthOfZeroOrLessIsRejected() throws Exception {
        ImageUrlProvider provider = new ImageUrlProvider(sampleConfig());
        for (int width : new int[] {0, -360}) {
            try {
                provider.getUrlForImageWithWidth(image, width);
                // This line is reached only if no exception was thrown. fail's AssertionError is
                // not an InvalidParameterException, so it escapes the catch and fails the test.
                fail("took width " + width);
            } catch (InvalidParameterException expected) {
            }
        }
    }

    /** The sample content's config: image URL http://localhost:18480/images/, recipe "w", max 976. */
    public static ApplicationConfig sampleConfig() throws Exception {
        // The path is relative to the working directory, so the tests must run from the folder
        // that holds stubs/content.
        try (FileReader reader = new FileReader("stubs/content/config/index.json")) {
            return new Gson().fromJson(reader, ApplicationConfig.class);
        }
    }
}
