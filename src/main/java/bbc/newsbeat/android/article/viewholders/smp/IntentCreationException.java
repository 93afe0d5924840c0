/*
 * Checked exception that wraps the failure to build a media player intent and keeps the original
 * cause.
 */
package bbc.newsbeat.android.article.viewholders.smp;

public class IntentCreationException extends Exception {
    public IntentCreationException(Exception e) {
        super("Could not create intent", e);
    }
}
