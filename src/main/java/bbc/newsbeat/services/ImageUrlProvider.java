/*
 * Builds image URLs by concatenating the config's base URL, the recipe prefix, a width capped at
 * the configured maximum, a slash, and then the image's origin code and path.
 */
package bbc.newsbeat.services;

import bbc.newsbeat.config.ApplicationConfig;
import bbc.newsbeat.models.Image;

import java.security.InvalidParameterException;

import javax.inject.Inject;

public class ImageUrlProvider {

    private final ApplicationConfig config;

    @Inject
    public ImageUrlProvider(ApplicationConfig config) {
        this.config = config;
    }

    public String getUrlForImageWithWidth(Image image, int width) {

        if (width <= 0) {
            throw new InvalidParameterException("Width must be > 0");
        }

        // For example, with a maximum of 976, a request for 1200 puts 976 in the URL while 640
        // stays 640.
        int clampedWidth = (width > config.getImagechefMaxWidth()) ? config.getImagechefMaxWidth() : width;
        return config.getImagechefUrl() +
                config.getImagechefRecipePrefix() +
                clampedWidth +
                "/" +
                image.getOriginCode() +
                image.getImagePath();
    }
}
