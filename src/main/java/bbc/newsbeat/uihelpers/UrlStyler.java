/*
 * Copies a TextView's text into a SpannableString and swaps each URLSpan for a PlainUrlSpan with
 * the same URL and range, then sets the copy back on the view.
 */
package bbc.newsbeat.uihelpers;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.widget.TextView;

/**
 * Draws the links of a text without underlines; they still open their URLs when tapped.
 */
public class UrlStyler {

    public void styleUrls(TextView textView) {
        Spannable text = new SpannableString(textView.getText());
        // getSpans returns an array, so removing spans inside the loop does not disturb it; text
        // without links is set back unchanged.
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            text.removeSpan(span);
            text.setSpan(new PlainUrlSpan(span.getURL()), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(text);
    }

    private static class PlainUrlSpan extends URLSpan {
        PlainUrlSpan(String url) {
            super(url);
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            super.updateDrawState(paint);
            // Applied after the parent's draw state, so only the underline is turned off and the
            // link colour stays.
            paint.setUnderlineText(false);
        }
    }
}
