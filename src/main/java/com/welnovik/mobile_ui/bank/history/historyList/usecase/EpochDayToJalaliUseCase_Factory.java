/*
 * Supplies EpochDayToJalaliUseCase objects to Dagger: create() hands out one shared factory, and
 * get() or newInstance() builds a new use case on each call.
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
public final class EpochDayToJalaliUseCase_Factory implements Factory<EpochDayToJalaliUseCase> {
  @Override
  public EpochDayToJalaliUseCase get() {
    return newInstance();
  }

  public static EpochDayToJalaliUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EpochDayToJalaliUseCase newInstance() {
    return new EpochDayToJalaliUseCase();
  }

  // The holder class is initialized on the first create() call, so under JVM class-initialization
  // rules the shared factory is built lazily and only once.
  private static final class InstanceHolder {
    static final EpochDayToJalaliUseCase_Factory INSTANCE = new EpochDayToJalaliUseCase_Factory();
  }
}
