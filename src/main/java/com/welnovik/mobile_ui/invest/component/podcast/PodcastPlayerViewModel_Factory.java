/*
 * Builds a PodcastPlayerViewModel from an injected Android Context through Dagger's Factory
 * contract. create wraps the context provider. Each get call resolves that provider and passes the
 * result to newInstance, so every call yields a new ViewModel.
 */
package com.welnovik.mobile_ui.invest.component.podcast;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PodcastPlayerViewModel_Factory implements Factory<PodcastPlayerViewModel> {
  private final Provider<Context> contextProvider;

  private PodcastPlayerViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PodcastPlayerViewModel get() {
    return newInstance(contextProvider.get());
  }

  public static PodcastPlayerViewModel_Factory create(Provider<Context> contextProvider) {
    return new PodcastPlayerViewModel_Factory(contextProvider);
  }

  public static PodcastPlayerViewModel newInstance(Context context) {
    return new PodcastPlayerViewModel(context);
  }
}
