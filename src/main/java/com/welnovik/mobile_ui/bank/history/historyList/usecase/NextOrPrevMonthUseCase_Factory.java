/*
 * Supplies NextOrPrevMonthUseCase objects, which need no dependencies: create() returns one shared
 * factory, and each get() constructs a new use case.
 */
package com.welnovik.mobile_ui.bank.history.historyList.usecase;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class NextOrPrevMonthUseCase_Factory implements Factory<NextOrPrevMonthUseCase> {
  @Override
  public NextOrPrevMonthUseCase get() {
    return newInstance();
  }

  public static NextOrPrevMonthUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NextOrPrevMonthUseCase newInstance() {
    return new NextOrPrevMonthUseCase();
  }

  // The holder is loaded only when create() first touches it, which gives lazy, once-only creation
  // of the shared factory.
  private static final class InstanceHolder {
    static final NextOrPrevMonthUseCase_Factory INSTANCE = new NextOrPrevMonthUseCase_Factory();
  }
}
