/*
 * Builds BankAccountViewModel instances from providers of the bank, general and profile
 * repositories. get() reads each provider once and forwards the three values to newInstance, which
 * calls the constructor with them in the same order. create() is the only public way to obtain the
 * factory, because the constructor is private.
 */
package com.welnovik.mobile_ui.bank.common.viewModel.account;

import com.welnovik.domain.repository.bank.BankRepository;
import com.welnovik.domain.repository.general.GeneralRepository;
import com.welnovik.domain.repository.profile.ProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BankAccountViewModel_Factory implements Factory<BankAccountViewModel> {
  private final Provider<BankRepository> bankRepositoryProvider;

  private final Provider<GeneralRepository> generalRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private BankAccountViewModel_Factory(Provider<BankRepository> bankRepositoryProvider,
      Provider<GeneralRepository> generalRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.bankRepositoryProvider = bankRepositoryProvider;
    this.generalRepositoryProvider = generalRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public BankAccountViewModel get() {
    // No instance is cached here: every call yields a new view model and asks all three providers
    // again.
    return newInstance(bankRepositoryProvider.get(), generalRepositoryProvider.get(), profileRepositoryProvider.get());
  }

  public static BankAccountViewModel_Factory create(Provider<BankRepository> bankRepositoryProvider,
      Provider<GeneralRepository> generalRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new BankAccountViewModel_Factory(bankRepositoryProvider, generalRepositoryProvider, profileRepositoryProvider);
  }

  public static BankAccountViewModel newInstance(BankRepository bankRepository,
      GeneralRepository generalRepository, ProfileRepository profileRepository) {
    return new BankAccountViewModel(bankRepository, generalRepository, profileRepository);
  }
}
