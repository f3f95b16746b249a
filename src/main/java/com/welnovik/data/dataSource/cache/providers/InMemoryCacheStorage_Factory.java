/*
 * Supplies InMemoryCacheStorage<T> instances, each constructed with a CoroutineScope taken from
 * the provider at the moment get() is called; the scope is the storage's only constructor input.
 */
package com.welnovik.data.dataSource.cache.providers;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class InMemoryCacheStorage_Factory<T> implements Factory<InMemoryCacheStorage<T>> {
  private final Provider<CoroutineScope> scopeProvider;

  private InMemoryCacheStorage_Factory(Provider<CoroutineScope> scopeProvider) {
    this.scopeProvider = scopeProvider;
  }

  @Override
  public InMemoryCacheStorage<T> get() {
    return newInstance(scopeProvider.get());
  }

  public static <T> InMemoryCacheStorage_Factory<T> create(Provider<CoroutineScope> scopeProvider) {
    return new InMemoryCacheStorage_Factory<T>(scopeProvider);
  }

  /**
   * T is chosen by the caller, since the scope carries no element type.
   */
  public static <T> InMemoryCacheStorage<T> newInstance(CoroutineScope scope) {
    return new InMemoryCacheStorage<T>(scope);
  }
}
