/*
 * Dagger factory for the SSO base URL String that NetworkModule.INSTANCE.provideSsoBaseUrl
 * returns.
 */
package com.welnovik.data.dataSource.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideSsoBaseUrlFactory implements Factory<String> {
  @Override
  public String get() {
    return provideSsoBaseUrl();
  }

  public static NetworkModule_ProvideSsoBaseUrlFactory create() {
    // With no dependencies, one instance serves every caller; it is built when InstanceHolder is
    // first touched.
    return InstanceHolder.INSTANCE;
  }

  public static String provideSsoBaseUrl() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideSsoBaseUrl());
  }

  private static final class InstanceHolder {
    static final NetworkModule_ProvideSsoBaseUrlFactory INSTANCE = new NetworkModule_ProvideSsoBaseUrlFactory();
  }
}
