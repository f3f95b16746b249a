/*
 * Builds LogoutViewModel instances for Dagger from four providers: an auth manager, a cache
 * helper, a redirect URL string and a coroutine dispatcher. create stores the providers, and get
 * pulls one value from each on every call and passes them to newInstance, which calls the
 * constructor in that fixed argument order.
 */
package com.welnovik.mobile_ui.common.auth.logout;

import com.welnovik.core.appAuth.AppAuthManager;
import com.welnovik.data.dataSource.cache.CacheHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class LogoutViewModel_Factory implements Factory<LogoutViewModel> {
  private final Provider<AppAuthManager> appAuthManagerProvider;

  private final Provider<CacheHelper> cacheHelperProvider;

  private final Provider<String> redirectUrlProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private LogoutViewModel_Factory(Provider<AppAuthManager> appAuthManagerProvider,
      Provider<CacheHelper> cacheHelperProvider, Provider<String> redirectUrlProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.appAuthManagerProvider = appAuthManagerProvider;
    this.cacheHelperProvider = cacheHelperProvider;
    this.redirectUrlProvider = redirectUrlProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public LogoutViewModel get() {
    // Each call asks every provider again, so whether view models share these dependencies depends
    // on how the providers are scoped, not on this factory.
    return newInstance(appAuthManagerProvider.get(), cacheHelperProvider.get(), redirectUrlProvider.get(), ioDispatcherProvider.get());
  }

  public static LogoutViewModel_Factory create(Provider<AppAuthManager> appAuthManagerProvider,
      Provider<CacheHelper> cacheHelperProvider, Provider<String> redirectUrlProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new LogoutViewModel_Factory(appAuthManagerProvider, cacheHelperProvider, redirectUrlProvider, ioDispatcherProvider);
  }

  /**
   * Builds the view model directly when a caller already holds all four dependencies, with no
   * providers involved.
   */
  public static LogoutViewModel newInstance(AppAuthManager appAuthManager, CacheHelper cacheHelper,
      String redirectUrl, CoroutineDispatcher ioDispatcher) {
    return new LogoutViewModel(appAuthManager, cacheHelper, redirectUrl, ioDispatcher);
  }
}
