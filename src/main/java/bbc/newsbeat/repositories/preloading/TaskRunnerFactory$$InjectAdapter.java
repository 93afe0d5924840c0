/*
 * Dagger binding that creates TaskRunnerFactory with its no-argument constructor. It needs no
 * other bindings, so it has no attach or dependency methods, and each get returns a new factory.
 */
package bbc.newsbeat.repositories.preloading;

import dagger.internal.Binding;

import javax.inject.Provider;

/**
 * A binding for {@link TaskRunnerFactory}s constructor.
 */
public final class TaskRunnerFactory$$InjectAdapter extends Binding<TaskRunnerFactory> implements Provider<TaskRunnerFactory> {

  public TaskRunnerFactory$$InjectAdapter() {
    super("bbc.newsbeat.repositories.preloading.TaskRunnerFactory", "members/bbc.newsbeat.repositories.preloading.TaskRunnerFactory", false, TaskRunnerFactory.class);
  }

  @Override
  public TaskRunnerFactory get() {
    TaskRunnerFactory result = new TaskRunnerFactory();
    return result;
  }

}
