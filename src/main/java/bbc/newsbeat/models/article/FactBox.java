/*
 * Fact box block with an optional HTML title and caption and a list of content strings.
 */
package bbc.newsbeat.models.article;

import android.text.Html;
import android.text.Spanned;

import com.google.common.collect.ImmutableList;

import java.util.List;

public class FactBox implements ArticleItem {

    private String title;
    private String caption;
    private List<String> content;

    public FactBox(String title, String caption, List<String> content){
        this.title = title;
        this.caption = caption;
        this.content = content;
    }

    public Spanned getTitle() {

        return spannedOrNull(title);
    }

    public Spanned getCaption() {
        return spannedOrNull(caption);
    }

    /**
     * A null title or caption returns null rather than being parsed.
     */
    private Spanned spannedOrNull(String text) {
        return text == null ? null : Html.fromHtml(text);
    }

    public ImmutableList<String> getContent(){
        // Returns a new immutable copy on each call; copyOf rejects null elements.
        return ImmutableList.copyOf(content);
    }
}
