/*
 * Runs a task as the implementation chooses; DataLoader posts each preloading step through it.
 */
package bbc.newsbeat.repositories.preloading;

public interface TaskRunner {

    public void runTask(Runnable runnable);

}
