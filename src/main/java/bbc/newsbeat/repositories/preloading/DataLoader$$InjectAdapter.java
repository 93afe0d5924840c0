/*
 * Lets Dagger's object graph build DataLoader through its injecting constructor. The linker first
 * calls attach, which looks up one binding per constructor parameter by the parameter type's class
 * name. getDependencies then reports those bindings for graph validation. Finally, get asks each
 * binding for an instance and passes them to the constructor. The binding fields stay null until
 * attach has run, so get depends on that call order.
 */
package bbc.newsbeat.repositories.preloading;

import bbc.newsbeat.config.ApplicationConfig;
import bbc.newsbeat.helpers.ImageWidthCalculator;
import bbc.newsbeat.repositories.DataRepository;
import bbc.newsbeat.repositories.NetworkMonitor;
import bbc.newsbeat.services.ImageLoader;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@link DataLoader}s constructor.
 */
public final class DataLoader$$InjectAdapter extends Binding<DataLoader> implements Provider<DataLoader> {
  /**
   * Set by attach; each field holds the binding that supplies one DataLoader constructor argument.
   */
  private Binding<DataRepository> dataRepository;
  private Binding<ApplicationConfig> config;
  private Binding<NetworkMonitor> networkMonitor;
  private Binding<ImageLoader> imageLoader;
  private Binding<ImageWidthCalculator> imageWidthCalculator;
  private Binding<TaskRunnerFactory> taskRunnerFactory;

  public DataLoader$$InjectAdapter() {
    // Registers DataLoader's class name as both provide key and members key; false marks the
    // binding as non-singleton, so every get call builds a new DataLoader.
    super("bbc.newsbeat.repositories.preloading.DataLoader", "members/bbc.newsbeat.repositories.preloading.DataLoader", false, DataLoader.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each key must equal the fully qualified name of the parameter type, and DataLoader.class is
    // named as the requesting type.
    dataRepository = (Binding<DataRepository>) linker.requestBinding("bbc.newsbeat.repositories.DataRepository", DataLoader.class, getClass().getClassLoader());
    config = (Binding<ApplicationConfig>) linker.requestBinding("bbc.newsbeat.config.ApplicationConfig", DataLoader.class, getClass().getClassLoader());
    networkMonitor = (Binding<NetworkMonitor>) linker.requestBinding("bbc.newsbeat.repositories.NetworkMonitor", DataLoader.class, getClass().getClassLoader());
    imageLoader = (Binding<ImageLoader>) linker.requestBinding("bbc.newsbeat.services.ImageLoader", DataLoader.class, getClass().getClassLoader());
    imageWidthCalculator = (Binding<ImageWidthCalculator>) linker.requestBinding("bbc.newsbeat.helpers.ImageWidthCalculator", DataLoader.class, getClass().getClassLoader());
    taskRunnerFactory = (Binding<TaskRunnerFactory>) linker.requestBinding("bbc.newsbeat.repositories.preloading.TaskRunnerFactory", DataLoader.class, getClass().getClassLoader());
  }

  /**
   * Used internally retrieve dependencies if fulfilling a members
   * injection request.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only constructor dependencies are reported; injectMembersBindings is left untouched.
    getBindings.add(dataRepository);
    getBindings.add(config);
    getBindings.add(networkMonitor);
    getBindings.add(imageLoader);
    getBindings.add(imageWidthCalculator);
    getBindings.add(taskRunnerFactory);
  }

  @Override
  public DataLoader get() {
    // Arguments follow the constructor's order: repository, config, network monitor, image loader,
    // width calculator, task runner factory.
    DataLoader result = new DataLoader(dataRepository.get(), config.get(), networkMonitor.get(), imageLoader.get(), imageWidthCalculator.get(), taskRunnerFactory.get());
    return result;
  }

}
