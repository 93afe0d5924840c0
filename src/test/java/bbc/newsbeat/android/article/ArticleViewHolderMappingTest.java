package bbc.newsbeat.android.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import bbc.newsbeat.android.article.viewholders.AdditionalTopicsViewHolder;
import bbc.newsbeat.android.article.viewholders.ArticleMetadataViewHolder;
import bbc.newsbeat.android.article.viewholders.BylineViewHolder;
import bbc.newsbeat.android.article.viewholders.CopyrightFooterViewHolder;
import bbc.newsbeat.android.article.viewholders.CrossheadViewHolder;
import bbc.newsbeat.android.article.viewholders.FactBoxViewHolder;
import bbc.newsbeat.android.article.viewholders.HeadingViewHolder;
import bbc.newsbeat.android.article.viewholders.HeadlineViewHolder;
import bbc.newsbeat.android.article.viewholders.ImageViewHolder;
import bbc.newsbeat.android.article.viewholders.ParagraphViewHolder;
import bbc.newsbeat.android.article.viewholders.PullQuoteViewHolder;
import bbc.newsbeat.android.article.viewholders.RelatedArticles;
import bbc.newsbeat.android.article.viewholders.RelatedArticlesViewHolder;
import bbc.newsbeat.android.article.viewholders.SmpVideoViewHolder;
import bbc.newsbeat.android.article.viewholders.StandfirstViewHolder;
import bbc.newsbeat.android.article.viewholders.embedding.IncludedHtmlViewHolder;
import bbc.newsbeat.android.article.viewholders.embedding.OembedViewHolder;
import bbc.newsbeat.config.ApplicationConfig;
import bbc.newsbeat.config.ArticleIndexConfig;
import bbc.newsbeat.models.article.Article;
import bbc.newsbeat.models.article.ArticleItem;
import bbc.newsbeat.models.article.Paragraph;
import bbc.newsbeat.services.ArticleItemDeserializerTest;
import bbc.newsbeat.services.ImageUrlProviderTest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class ArticleViewHolderMappingTest {

    /**
     * Head matter that yields the headline, byline and metadata rows; it ends in a comma so other
     * field strings can be appended straight after it.
     */
    private static final String HEAD = "'headline': 'H', 'byline': {'name': 'N', 'role': 'R'}, 'timestamp': '2026-12-12T08:15:00Z',";
    /**
     * With a primary topic present, the tests expect a topic feed index section ahead of the
     * most-read one.
     */
    private static final String TOPIC = "'primary_topic': {'id': 'tech', 'name': 'Technology'},";
    /**
     * One item of each content type the deserializer knows, plus a second paragraph, so the layout
     * shows the first paragraph becoming the standfirst and the second staying an ordinary
     * paragraph.
     */
    private static final String EVERY_KIND = "'content': [{'type': 'heading', 'text': 'h'},"
            + "{'type': 'paragraph', 'text': 'first'}, {'type': 'paragraph', 'text': 'second'}, {'type': 'crosshead'},"
            + "{'type': 'image', 'caption': '', 'altText': ''}, {'type': 'quote'}, {'type': 'factBox'}, {'type': 'oembed'},"
            + "{'type': 'includeHtmlContent'}, {'type': 'smp'}, {'type': 'relatedArticles'}]";

    /**
     * Wraps the fields in braces to make a whole article object; the second constructor argument
     * is null in every test.
     */
    private ArticleViewHolderMapping map(String articleFields) throws Exception {
        Article article = ArticleItemDeserializerTest.parse("{" + articleFields + "}");
        ApplicationConfig config = ImageUrlProviderTest.sampleConfig();
        return new ArticleViewHolderMapping(article, null, config);
    }

    /**
     * Collects the holder class at each position so a whole layout can be checked with one list
     * comparison.
     */
    private static List<Class<?>> classes(ArticleViewHolderMapping mapping) {
        List<Class<?>> classes = new ArrayList<>();
        for (int i = 0; i < mapping.getItemCount(); i++) {
            classes.add(mapping.getClass(i));
        }
        return classes;
    }

    @Test
    public void headMatterThenContentWithTheFirstParagraphAsStandfirstThenTopicsIndexesAndFooter() throws Exception {
        // The additional_topics list is empty, yet the expected layout still holds an
        // AdditionalTopicsViewHolder row.
        ArticleViewHolderMapping mapping = map(HEAD + TOPIC + "'additional_topics': []," + EVERY_KIND);
        assertEquals(Arrays.asList(HeadlineViewHolder.class, BylineViewHolder.class, ArticleMetadataViewHolder.class,
                HeadingViewHolder.class, StandfirstViewHolder.class, ParagraphViewHolder.class, CrossheadViewHolder.class,
                ImageViewHolder.class, PullQuoteViewHolder.class, FactBoxViewHolder.class, OembedViewHolder.class,
                IncludedHtmlViewHolder.class, SmpVideoViewHolder.class, RelatedArticlesViewHolder.class,
                AdditionalTopicsViewHolder.class, IndexViewHolder.class, IndexViewHolder.class, CopyrightFooterViewHolder.class),
                classes(mapping));

        // Positions 0 to 2 are head rows and 3 is the heading, so the standfirst lands at 4 and
        // its item is the first Paragraph itself.
        assertEquals("first", ((Paragraph) mapping.getItem(4)).text);
        // Rows run heading 3 to related articles 13, topics 14, then index sections at 15 and 16
        // and the footer at 17; the topic section takes variant=tech from the topic id, its title
        // from the name "Technology", and four cards.
        ArticleIndexConfig topicFeed = (ArticleIndexConfig) mapping.getItem(15);
        assertEquals(Arrays.asList("topics_feed_json?variant=tech", "More Technology Stories", 4),
                Arrays.asList(topicFeed.getSource(), topicFeed.getTitle(), topicFeed.getNumberOfCards()));
        assertEquals("most_read_json", ((ArticleIndexConfig) mapping.getItem(16)).getSource());
        // Related articles is the last content item here, so its last divider is hidden.
        assertTrue(((RelatedArticles) mapping.getItem(13)).shouldHideLastDivider());
    }

    @Test
    public void withoutAPrimaryTopicOnlyMostReadFollowsAndOnlyTrailingRelatedArticlesDropTheirDivider() throws Exception {
        // No primary topic, and related articles is followed by a crosshead, so it is not
        // trailing.
        ArticleViewHolderMapping mapping = map(HEAD + "'content': [{'type': 'relatedArticles'}, {'type': 'crosshead'}]");
        assertEquals(Arrays.asList(HeadlineViewHolder.class, BylineViewHolder.class, ArticleMetadataViewHolder.class,
                RelatedArticlesViewHolder.class, CrossheadViewHolder.class, AdditionalTopicsViewHolder.class,
                IndexViewHolder.class, CopyrightFooterViewHolder.class), classes(mapping));
        // Without a topic only one index row remains, at 6, and it reads the most-read feed.
        assertEquals("most_read_json", ((ArticleIndexConfig) mapping.getItem(6)).getSource());
        assertFalse(((RelatedArticles) mapping.getItem(3)).shouldHideLastDivider());
    }

    @Test
    public void eachHolderClassHasItsOwnTypeIdWithinTheCount() throws Exception {
        // This layout holds every holder class, with IndexViewHolder appearing twice, so both the
        // spread of ids and their reuse get tested.
        ArticleViewHolderMapping mapping = map(HEAD + TOPIC + EVERY_KIND);
        Map<Class<?>, Integer> ids = new HashMap<>();
        for (int i = 0; i < mapping.getItemCount(); i++) {
            int id = mapping.getTypeId(i);
            assertTrue(id >= 0 && id < ArticleViewHolderMapping.getTypeCount());
            // Map.put returns the id already seen for this class; a repeated class such as the two
            // index rows must get the same id each time.
            Integer earlier = ids.put(mapping.getClass(i), id);
            assertTrue(earlier == null || earlier == id);
        }
        // Equal counts of classes and distinct ids means no two holder classes share a type id.
        assertEquals(ids.size(), new HashSet<>(ids.values()).size());
    }

    @Test
    public void contentOfAnUnmappedKindIsRefused() throws Exception {
        Article article = ArticleItemDeserializerTest.parse("{" + HEAD + "'content': [{'type': 'paragraph'}]}");
        // An anonymous ArticleItem subclass matches none of the mapped item classes; it goes in
        // ahead of the parsed paragraph.
        article.content.add(0, new ArticleItem() { });
        try {
            // The constructor alone must throw, so the mapping is built eagerly when the object is
            // created.
            new ArticleViewHolderMapping(article, null, ImageUrlProviderTest.sampleConfig());
            fail("mapped an unknown item");
        } catch (IllegalStateException expected) {
        }
    }
}
