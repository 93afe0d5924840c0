/*
 * Turns off ViewPager swiping for this WebView's touches once a tap has completed on it and its
 * original URL contains "youtube", so drags reach the page instead of the pager. Every constructor
 * installs a TouchEventHandledListener that sets the shared flag. onTouchEvent checks the flag on
 * each event, climbs to the nearest ViewPager ancestor, and then always passes the event on to
 * normal WebView handling.
 */
package bbc.newsbeat.android.article.viewholders.embedding;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.webkit.WebView;

public class CustomWebView extends WebView {

    private boolean touchEventHandled;

    public CustomWebView(Context context) {
        super(context, null);
        setUpTouchHandler();
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUpTouchHandler();
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setUpTouchHandler();
    }

    private void setUpTouchHandler() {
        setOnTouchListener(new TouchEventHandledListener() {
            @Override
            public void onClick() {
                touchEventHandled = true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The listener runs before this method for the same event, so the ACTION_UP that completes
        // the first tap already sees the flag set.
        if (touchEventHandled && isYoutube()) {
            requestNoSwiping();
        }
        return super.onTouchEvent(event);
    }

    private void requestNoSwiping() {
        ViewParent viewPager = findViewPagerParent();
        if (viewPager != null) {
            viewPager.requestDisallowInterceptTouchEvent(true);
        }
    }

    private ViewParent findViewPagerParent() {
        ViewParent currentAncestor = this;
        // Starts from this view and climbs getParent(); it returns null when no ancestor is a
        // ViewPager, and requestNoSwiping then does nothing.
        while (currentAncestor != null) {
            if (currentAncestor instanceof ViewPager) {
                break;
            }
            currentAncestor = currentAncestor.getParent();
        }
        return currentAncestor;
    }

    public boolean isYoutube() {
        return getOriginalUrl() != null && getOriginalUrl().contains("youtube");
    }
}
