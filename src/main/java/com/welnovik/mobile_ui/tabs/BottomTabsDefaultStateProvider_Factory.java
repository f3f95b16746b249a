/*
 * Factory for BottomTabsDefaultStateProvider, which takes no dependencies. create always returns
 * the single shared factory, while get and newInstance each build a new provider on every call.
 */
package com.welnovik.mobile_ui.tabs;

import dagger.internal.Factory;

public final class BottomTabsDefaultStateProvider_Factory implements Factory<BottomTabsDefaultStateProvider> {
  @Override
  public BottomTabsDefaultStateProvider get() {
    return newInstance();
  }

  public static BottomTabsDefaultStateProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BottomTabsDefaultStateProvider newInstance() {
    return new BottomTabsDefaultStateProvider();
  }

  private static final class InstanceHolder {
    static final BottomTabsDefaultStateProvider_Factory INSTANCE = new BottomTabsDefaultStateProvider_Factory();
  }
}
