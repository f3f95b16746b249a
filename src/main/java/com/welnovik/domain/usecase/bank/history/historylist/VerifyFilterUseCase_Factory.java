/*
 * Supplies VerifyFilterUseCase objects through Dagger's Factory interface; create() always hands
 * out one shared factory, and each get() builds a new use case that needs no dependencies.
 */
package com.welnovik.domain.usecase.bank.history.historylist;

import dagger.internal.Factory;

public final class VerifyFilterUseCase_Factory implements Factory<VerifyFilterUseCase> {
  @Override
  public VerifyFilterUseCase get() {
    return newInstance();
  }

  public static VerifyFilterUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VerifyFilterUseCase newInstance() {
    return new VerifyFilterUseCase();
  }

  /**
   * Holder class that delays building the shared factory until create() first touches it; JVM
   * class initialization makes that one-time creation thread-safe.
   */
  private static final class InstanceHolder {
    static final VerifyFilterUseCase_Factory INSTANCE = new VerifyFilterUseCase_Factory();
  }
}
