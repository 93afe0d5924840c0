/*
 * Article text block that holds its text in one public field.
 */
package bbc.newsbeat.models.article;

public class Paragraph implements ArticleItem {
    public String text;
}
