/*
 * Runs tasks by posting them to an Android Handler, queued on the looper of the constructing
 * thread.
 */
package bbc.newsbeat.repositories.preloading;

import android.os.Handler;

public class QueuedRunner implements TaskRunner {

    private final Handler handler = new Handler();

    @Override
    public void runTask(Runnable runnable) {
        handler.post(runnable);
    }

}
