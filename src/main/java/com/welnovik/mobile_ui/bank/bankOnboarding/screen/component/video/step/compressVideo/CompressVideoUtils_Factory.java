/*
 * Builds CompressVideoUtils objects for Dagger from an Android Context. create keeps the Context
 * provider. Each get call reads the provider and passes the Context to newInstance, which calls
 * the constructor, so each get returns a new CompressVideoUtils.
 */
package com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.video.step.compressVideo;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CompressVideoUtils_Factory implements Factory<CompressVideoUtils> {
  // Read on every get call, so the Context handed over is whatever the binding supplies at that
  // moment.
  private final Provider<Context> contextProvider;

  private CompressVideoUtils_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CompressVideoUtils get() {
    return newInstance(contextProvider.get());
  }

  public static CompressVideoUtils_Factory create(Provider<Context> contextProvider) {
    return new CompressVideoUtils_Factory(contextProvider);
  }

  // Builds a CompressVideoUtils directly when the caller already has a Context.
  public static CompressVideoUtils newInstance(Context context) {
    return new CompressVideoUtils(context);
  }
}
