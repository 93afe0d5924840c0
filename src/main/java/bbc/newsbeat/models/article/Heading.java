/*
 * Heading text is stored as HTML and parsed by Html.fromHtml into a new Spanned on each getContent
 * call.
 */
package bbc.newsbeat.models.article;

import android.text.Html;
import android.text.Spanned;

public class Heading implements ArticleItem {
    public String text;

    public Spanned getContent() {
        return Html.fromHtml(text);
    }
}
