/*
 * Supplies WebViewViewModel instances to the injection graph from a provider of AppAuthManager.
 * Each get() requests a manager from the stored provider and passes it to newInstance, which calls
 * the constructor. The factory keeps no instance, so each get() returns a new view model.
 */
package com.welnovik.mobile_ui.common.webview;

import com.welnovik.core.appAuth.AppAuthManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WebViewViewModel_Factory implements Factory<WebViewViewModel> {
  private final Provider<AppAuthManager> appAuthManagerProvider;

  private WebViewViewModel_Factory(Provider<AppAuthManager> appAuthManagerProvider) {
    this.appAuthManagerProvider = appAuthManagerProvider;
  }

  @Override
  public WebViewViewModel get() {
    return newInstance(appAuthManagerProvider.get());
  }

  public static WebViewViewModel_Factory create(
      Provider<AppAuthManager> appAuthManagerProvider) {
    return new WebViewViewModel_Factory(appAuthManagerProvider);
  }

  public static WebViewViewModel newInstance(AppAuthManager appAuthManager) {
    return new WebViewViewModel(appAuthManager);
  }
}
