/*
 * Hands out a new QueuedRunner on each call, bound to the calling thread's looper.
 */
package bbc.newsbeat.repositories.preloading;

import javax.inject.Inject;

public class TaskRunnerFactory {

    @Inject
    public TaskRunnerFactory() {
    }

    public TaskRunner getTaskRunner() {
        return new QueuedRunner();
    }

}
