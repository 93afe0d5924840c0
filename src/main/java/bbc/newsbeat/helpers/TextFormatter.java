/*
 * Rewrites anchor tags in HTML strings by plain text replacement.
 */
package bbc.newsbeat.helpers;

public class TextFormatter {

    public String boldLinks(String html) {
        return html.replace("<a ", "<b><a ").replace("<a>", "<b><a>").replace("</a>", "</a></b>");
    }

    public String addLinkIndicators(String rawHtml) {
        // For example, <a href=x>Go</a> becomes <a href=x>Go - link</a>.
        return rawHtml.replace("</a>", " - link</a>");
    }

}
