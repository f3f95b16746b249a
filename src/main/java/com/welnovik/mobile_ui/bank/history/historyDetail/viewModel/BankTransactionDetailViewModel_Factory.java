/*
 * Builds BankTransactionDetailViewModel, which takes no constructor arguments. Since the factory
 * holds no providers, create returns one shared instance from a nested holder, while each get call
 * still builds a new view model.
 */
package com.welnovik.mobile_ui.bank.history.historyDetail.viewModel;

import dagger.internal.Factory;

public final class BankTransactionDetailViewModel_Factory implements Factory<BankTransactionDetailViewModel> {
  @Override
  public BankTransactionDetailViewModel get() {
    return newInstance();
  }

  public static BankTransactionDetailViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BankTransactionDetailViewModel newInstance() {
    return new BankTransactionDetailViewModel();
  }

  private static final class InstanceHolder {
    static final BankTransactionDetailViewModel_Factory INSTANCE = new BankTransactionDetailViewModel_Factory();
  }
}
