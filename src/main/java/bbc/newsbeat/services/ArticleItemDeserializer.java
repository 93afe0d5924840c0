/*
 * Gson deserializer that turns one JSON article item into the concrete ArticleItem subclass named
 * by its "type" field. The type string is looked up in a fixed table, and the matching class is
 * handed back to the Gson context to fill the fields. A missing or null type fails the parse. An
 * unknown type is logged and produces a null result, which callers must tolerate.
 */
package bbc.newsbeat.services;

import bbc.newsbeat.android.article.viewholders.RelatedArticles;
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

import com.google.common.collect.ImmutableMap;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ArticleItemDeserializer implements JsonDeserializer<ArticleItem> {
    /**
     * Keys must match the JSON "type" values exactly, case included: "factBox" maps to FactBox,
     * but "factbox" would count as unknown. The builder rejects duplicate keys when the class
     * loads.
     */
    private static final ImmutableMap<String, Class<? extends ArticleItem>> typeToClassMap = ImmutableMap
            .<String, Class<? extends ArticleItem>>builder()
            .put("paragraph", Paragraph.class)
            .put("heading", Heading.class).put("crosshead", Crosshead.class)
            .put("quote", Quote.class)
            .put("oembed", OEmbedViewData.class)
            .put("relatedArticles", RelatedArticles.class)
            .put("factBox", FactBox.class)
            .put("image", ImageItem.class)
            .put("includeHtmlContent", IncludedHtml.class)
            .put("smp", SmpEmbed.class)
            .build();
	private final ImageItemDeserializer imageItemDeserializer;
    private final Logger log = LoggerFactory
        .getLogger(ArticleItemDeserializer.class);

	@Inject
	public ArticleItemDeserializer(ImageItemDeserializer imageItemDeserializer) {
		this.imageItemDeserializer = imageItemDeserializer;
	}

	@Override
	public ArticleItem deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext jsonContext) throws JsonParseException {
        // getAsJsonObject throws if the element is not a JSON object, so each item must be an
        // object.
        JsonElement typeElement = json.getAsJsonObject().get("type");
        // An absent "type" key and an explicit JSON null are treated alike, as no type.
        String type = (typeElement == null || typeElement.isJsonNull()) ? null : typeElement.getAsString();
        if (type == null) {
            throw new JsonParseException("No type found in ArticleItem");
        }

        Class<? extends ArticleItem> itemClass = typeToClassMap.get(type);
        ArticleItem item = null;

        if (itemClass != null) {
            // The context is asked for the concrete class rather than ArticleItem, so whatever
            // Gson uses for that subclass fills the fields, not this method.
            item = jsonContext.deserialize(json, itemClass);
        }
        else {
            // For example, {"type":"video"} logs a warning and returns null instead of failing the
            // whole parse.
            log.warn("Invalid type " + type + " found for ArticleItem");
        }

        return item;
	}
}
