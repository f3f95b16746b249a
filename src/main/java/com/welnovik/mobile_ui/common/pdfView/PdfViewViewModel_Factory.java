/*
 * Builds PdfViewViewModel instances for the dependency graph: create wraps a Context provider and
 * an AppAuthManager provider, and each get call reads both and passes them to newInstance, which
 * calls the constructor with them in that order.
 */
package com.welnovik.mobile_ui.common.pdfView;

import android.content.Context;

import com.welnovik.core.appAuth.AppAuthManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PdfViewViewModel_Factory implements Factory<PdfViewViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<AppAuthManager> appAuthManagerProvider;

  private PdfViewViewModel_Factory(Provider<Context> contextProvider,
      Provider<AppAuthManager> appAuthManagerProvider) {
    this.contextProvider = contextProvider;
    this.appAuthManagerProvider = appAuthManagerProvider;
  }

  @Override
  public PdfViewViewModel get() {
    // Both providers are asked again on every call and nothing is cached here, so each call yields
    // a new view model; any sharing of the Context or AppAuthManager comes from how those
    // providers are scoped.
    return newInstance(contextProvider.get(), appAuthManagerProvider.get());
  }

  public static PdfViewViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AppAuthManager> appAuthManagerProvider) {
    return new PdfViewViewModel_Factory(contextProvider, appAuthManagerProvider);
  }

  public static PdfViewViewModel newInstance(Context context, AppAuthManager appAuthManager) {
    return new PdfViewViewModel(context, appAuthManager);
  }
}
