/*
 * Calls onClick when a touch goes down and then up with no cancel in between, tracking the gesture
 * in handlingEvent. It always returns false, so the view still handles every event itself.
 */
package bbc.newsbeat.android.article.viewholders.embedding;

import android.view.MotionEvent;
import android.view.View;

public abstract class TouchEventHandledListener implements View.OnTouchListener {

    public boolean handlingEvent = false;

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        // Moves and other actions leave the flag alone, so a drag that ends in ACTION_UP still
        // counts as a click.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                handlingEvent = true;
                break;
            case MotionEvent.ACTION_UP:
                if (handlingEvent) {
                    onClick();
                }
                handlingEvent = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                handlingEvent = false;
                break;
        }

        return false;
    }

    public abstract void onClick();
}
