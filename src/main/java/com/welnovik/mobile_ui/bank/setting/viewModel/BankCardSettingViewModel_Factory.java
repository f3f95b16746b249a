/*
 * Builds BankCardSettingViewModel for Dagger. create wraps a BankRepository provider, and each get
 * call asks that provider for a repository and passes it to newInstance, which calls the view
 * model's constructor.
 */
package com.welnovik.mobile_ui.bank.setting.viewModel;

import com.welnovik.domain.repository.bank.BankRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BankCardSettingViewModel_Factory implements Factory<BankCardSettingViewModel> {
  private final Provider<BankRepository> bankRepositoryProvider;

  private BankCardSettingViewModel_Factory(Provider<BankRepository> bankRepositoryProvider) {
    this.bankRepositoryProvider = bankRepositoryProvider;
  }

  @Override
  public BankCardSettingViewModel get() {
    return newInstance(bankRepositoryProvider.get());
  }

  public static BankCardSettingViewModel_Factory create(
      Provider<BankRepository> bankRepositoryProvider) {
    return new BankCardSettingViewModel_Factory(bankRepositoryProvider);
  }

  /**
   * Skips the provider, so code that already holds a repository can build the view model directly;
   * each call returns a new instance.
   */
  public static BankCardSettingViewModel newInstance(BankRepository bankRepository) {
    return new BankCardSettingViewModel(bankRepository);
  }
}
