/*
 * Lets the dependency graph build a ComponentHolderFactory from an activity-scoped Context and a
 * DataRepository. attach looks up both bindings by key, the Context one under the ForActivity
 * qualifier. getDependencies reports them so the graph can resolve them first. get must only be
 * called after attach has run, since it reads both bindings, and each call builds a new factory
 * from their current values.
 */
package bbc.newsbeat.android.index.holders;

import android.content.Context;

import bbc.newsbeat.repositories.DataRepository;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@link bbc.newsbeat.android.index.holders.ComponentHolderFactory}.
 */
public final class ComponentHolderFactory$$InjectAdapter extends Binding<bbc.newsbeat.android.index.holders.ComponentHolderFactory> implements Provider<bbc.newsbeat.android.index.holders.ComponentHolderFactory> {
  private Binding<android.content.Context> context;
  private Binding<bbc.newsbeat.repositories.DataRepository> repository;

  public ComponentHolderFactory$$InjectAdapter() {
    // The false flag marks this binding as not a singleton, which matches get creating a new
    // instance on every call.
    super("bbc.newsbeat.android.index.holders.ComponentHolderFactory", "members/bbc.newsbeat.android.index.holders.ComponentHolderFactory", false, bbc.newsbeat.android.index.holders.ComponentHolderFactory.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    context = (Binding<android.content.Context>) linker.requestBinding("@bbc.newsbeat.qualifiers.ForActivity()/android.content.Context", bbc.newsbeat.android.index.holders.ComponentHolderFactory.class, getClass().getClassLoader());
    repository = (Binding<bbc.newsbeat.repositories.DataRepository>) linker.requestBinding("bbc.newsbeat.repositories.DataRepository", bbc.newsbeat.android.index.holders.ComponentHolderFactory.class, getClass().getClassLoader());
  }

  /**
   * Returns the binding's dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(context);
    getBindings.add(repository);
  }

  /**
   * Returns the binding's provided instance.
   */
  @Override
  public bbc.newsbeat.android.index.holders.ComponentHolderFactory get() {
    bbc.newsbeat.android.index.holders.ComponentHolderFactory result = new bbc.newsbeat.android.index.holders.ComponentHolderFactory(context.get(), repository.get());
    return result;
  }

}
