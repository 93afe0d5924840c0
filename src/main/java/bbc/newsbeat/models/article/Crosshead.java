/*
 * Crosshead text is stored as HTML and turned into a styled Spanned by Html.fromHtml on each
 * getContent call.
 */
package bbc.newsbeat.models.article;

import android.text.Html;
import android.text.Spanned;

public class Crosshead implements ArticleItem {
    public String text;

    public Spanned getContent() {
        return Html.fromHtml(text);
    }
}
