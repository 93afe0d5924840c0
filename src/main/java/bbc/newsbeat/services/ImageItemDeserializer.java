/*
 * Gson deserializer that builds an ImageItem from one JSON object. The Gson context reads the
 * Image part from the whole object, then caption and altText are read from the same object, with a
 * JSON null turned into an empty string.
 */
package bbc.newsbeat.services;

import bbc.newsbeat.models.Image;
import bbc.newsbeat.models.article.ImageItem;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import javax.inject.Inject;

public class ImageItemDeserializer implements JsonDeserializer<ImageItem> {

    @Inject
    public ImageItemDeserializer() {
    }

    @Override
    public ImageItem deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext jsonContext) throws JsonParseException {
        // The whole object is read as an Image, not a nested field, so the image fields sit beside
        // caption and altText in the JSON.
        Image image = jsonContext.deserialize(json, Image.class);
        String caption;
        String altText;

        JsonElement captionElement = json.getAsJsonObject().get("caption");
        // Both "caption" and "altText" keys must be present; an explicit null becomes "", so
        // "caption": null yields an empty caption.
        if (captionElement.isJsonNull()) {
            caption = "";
        }
        else {
            caption = captionElement.getAsString();
        }

        JsonElement altTextElement = json.getAsJsonObject().get("altText");
        altText = altTextElement.isJsonNull() ? "" : altTextElement.getAsString();

        return new ImageItem(image, caption, altText);
    }
}
