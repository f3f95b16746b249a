/*
 * Creates FundListDefaultStateProvider objects. With no dependencies, one shared factory serves
 * every caller, and each get() builds a new object through the no-argument constructor.
 */
package com.welnovik.mobile_ui.fund.fundList.viewModel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FundListDefaultStateProvider_Factory implements Factory<FundListDefaultStateProvider> {
  @Override
  public FundListDefaultStateProvider get() {
    return newInstance();
  }

  public static FundListDefaultStateProvider_Factory create() {
    // The holder class defers creation of that single factory until first use.
    return InstanceHolder.INSTANCE;
  }

  public static FundListDefaultStateProvider newInstance() {
    return new FundListDefaultStateProvider();
  }

  private static final class InstanceHolder {
    static final FundListDefaultStateProvider_Factory INSTANCE = new FundListDefaultStateProvider_Factory();
  }
}
