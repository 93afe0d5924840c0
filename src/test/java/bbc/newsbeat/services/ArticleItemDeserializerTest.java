/*
 * Tests how Gson, with ArticleItemDeserializer and ImageItemDeserializer registered, reads article
 * JSON written with single quotes. The public parse method also builds articles for other tests.
 * Each content type string maps to its own item class, an unknown type leaves a null entry in
 * place, and a missing or null type fails the whole parse. For images, the fields are read, and a
 * null caption or alt text becomes an empty string, both in content and in the main image.
 */
package bbc.newsbeat.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import bbc.newsbeat.android.article.viewholders.RelatedArticles;
import bbc.newsbeat.models.article.Article;
import bbc.newsbeat.models.article.ArticleItem;
import bbc.newsbeat.models.article.Crosshead;
import bbc.newsbeat.models.article.FactBox;
import bbc.newsbeat.models.article.Heading;
import bbc.newsbeat.models.article.ImageItem;
import bbc.newsbeat.models.article.IncludedHtml;
import bbc.newsbeat.models.article.OEmbedViewData;
import bbc.newsbeat.models.article.Paragraph;
import bbc.newsbeat.models.article.Quote;
import bbc.newsbeat.models.article.SmpEmbed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ArticleItemDeserializerTest {

    /** Registered as RepositoriesModule registers them for the article service. */
    public static Article parse(String articleJson) {
        // One ImageItemDeserializer instance is given to ArticleItemDeserializer and is also
        // registered for ImageItem, so content images and ImageItem fields are read the same way.
        ImageItemDeserializer images = new ImageItemDeserializer();
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(ArticleItem.class, new ArticleItemDeserializer(images))
                .registerTypeAdapter(ImageItem.class, images)
                .create();
        // Every single quote becomes a double quote, so text in test JSON cannot hold an
        // apostrophe.
        return gson.fromJson(articleJson.replace('\'', '"'), Article.class);
    }

    /**
     * Parses a bare article with only the given content items and returns its content list.
     */
    private static List<ArticleItem> content(String items) {
        return parse("{'content': [" + items + "]}").content;
    }

    @Test
    public void eachTypeGivesItsItemClass() {
        List<ArticleItem> items = content("{'type': 'paragraph'}, {'type': 'heading'}, {'type': 'crosshead'},"
                + "{'type': 'quote'}, {'type': 'oembed'}, {'type': 'relatedArticles'}, {'type': 'factBox'},"
                + "{'type': 'image', 'caption': '', 'altText': ''}, {'type': 'includeHtmlContent'}, {'type': 'smp'}");
        List<Class<?>> classes = new ArrayList<>();
        for (ArticleItem item : items) {
            classes.add(item.getClass());
        }
        // The classes come back in the same order as the type strings.
        assertEquals(Arrays.asList(Paragraph.class, Heading.class, Crosshead.class, Quote.class, OEmbedViewData.class,
                RelatedArticles.class, FactBox.class, ImageItem.class, IncludedHtml.class, SmpEmbed.class), classes);
    }

    @Test
    public void anUnknownTypeGivesANullItemAndTheRestStay() {
        // Type matching is case-sensitive: "Paragraph" is unknown just like "carousel", and each
        // unknown item keeps its place as null.
        List<ArticleItem> items = content("{'type': 'carousel'}, {'type': 'Paragraph'}, {'type': 'paragraph', 'text': 'kept'}");
        assertNull(items.get(0));
        assertNull(items.get(1));
        assertEquals("kept", ((Paragraph) items.get(2)).text);
    }

    @Test
    public void aMissingOrNullTypeFailsTheArticle() {
        // A missing type and an explicit null type fail the same way, with the same message.
        for (String item : new String[] {"{'text': 'no type'}", "{'type': null, 'text': 'null type'}"}) {
            try {
                content(item);
                fail("parsed " + item);
            } catch (JsonParseException expected) {
                assertEquals("No type found in ArticleItem", expected.getMessage());
            }
        }
    }

    @Test
    public void imagesReadTheirFieldsAndTurnNullCaptionOrAltTextIntoEmpty() {
        List<ArticleItem> items = content(
                "{'type': 'image', 'imagePath': '/a.png', 'originCode': 'o', 'caption': 'Seen', 'altText': 'Said'},"
                + "{'type': 'image', 'imagePath': '/b.png', 'caption': null, 'altText': null}");
        ImageItem shown = (ImageItem) items.get(0);
        assertEquals(Arrays.asList("/a.png", "o", "Seen", "Said"), Arrays.asList(shown.getImage().getImagePath(),
                shown.getImage().getOriginCode(), shown.getCaption(), shown.getAltText()));
        ImageItem bare = (ImageItem) items.get(1);
        // Null caption and alt text come back as empty strings, while the path is still read.
        assertEquals(Arrays.asList("/b.png", "", ""), Arrays.asList(bare.getImage().getImagePath(), bare.getCaption(), bare.getAltText()));

        // The main image follows the same rule: its null caption becomes empty and its alt text is
        // kept.
        Article article = parse("{'main_image': {'imagePath': '/m.png', 'caption': null, 'altText': 'Main'}, 'content': []}");
        assertEquals(Arrays.asList("", "Main"), Arrays.asList(article.mainImage.getCaption(), article.mainImage.getAltText()));
    }
}
