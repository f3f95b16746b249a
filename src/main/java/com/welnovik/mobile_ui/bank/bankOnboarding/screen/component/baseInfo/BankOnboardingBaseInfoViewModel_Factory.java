/*
 * Assembles BankOnboardingBaseInfoViewModel objects for Dagger. create stores five providers, and
 * each get call pulls one value from every provider and passes them to newInstance, which runs the
 * view model constructor. newInstance can also be called directly with ready dependencies,
 * bypassing the providers. The factory keeps no state besides the five final provider references,
 * so every get builds a new view model; whether its dependencies are shared depends on the
 * providers supplied.
 */
package com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.baseInfo;

import com.welnovik.domain.repository.general.GeneralRepository;
import com.welnovik.domain.repository.profile.ProfileRepository;
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase;
import com.welnovik.domain.usecase.core.validation.ValidateLostNationalCardTrackingCodeUseCase;
import com.welnovik.domain.usecase.core.validation.ValidateNationalCodeSerialNumberUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BankOnboardingBaseInfoViewModel_Factory implements Factory<BankOnboardingBaseInfoViewModel> {
  /**
   * Providers are stored rather than resolved objects, so nothing is resolved until get runs; each
   * field feeds exactly one constructor parameter.
   */
  private final Provider<ValidateNationalCodeSerialNumberUseCase> validateSerialNumberProvider;

  private final Provider<ValidateLostNationalCardTrackingCodeUseCase> validateTrackingCodeProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<GeneralRepository> generalRepositoryProvider;

  private final Provider<NewEventUserCase> newEventUserCaseProvider;

  /**
   * Private, so instances are made only through create.
   */
  private BankOnboardingBaseInfoViewModel_Factory(
      Provider<ValidateNationalCodeSerialNumberUseCase> validateSerialNumberProvider,
      Provider<ValidateLostNationalCardTrackingCodeUseCase> validateTrackingCodeProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<GeneralRepository> generalRepositoryProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider) {
    this.validateSerialNumberProvider = validateSerialNumberProvider;
    this.validateTrackingCodeProvider = validateTrackingCodeProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.generalRepositoryProvider = generalRepositoryProvider;
    this.newEventUserCaseProvider = newEventUserCaseProvider;
  }

  @Override
  public BankOnboardingBaseInfoViewModel get() {
    // Providers are read in the same order as the constructor parameters, and all five are queried
    // on every call.
    return newInstance(validateSerialNumberProvider.get(), validateTrackingCodeProvider.get(), profileRepositoryProvider.get(), generalRepositoryProvider.get(), newEventUserCaseProvider.get());
  }

  public static BankOnboardingBaseInfoViewModel_Factory create(
      Provider<ValidateNationalCodeSerialNumberUseCase> validateSerialNumberProvider,
      Provider<ValidateLostNationalCardTrackingCodeUseCase> validateTrackingCodeProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<GeneralRepository> generalRepositoryProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider) {
    // Each provider goes to the field of the same name; nothing here checks them for null.
    return new BankOnboardingBaseInfoViewModel_Factory(validateSerialNumberProvider, validateTrackingCodeProvider, profileRepositoryProvider, generalRepositoryProvider, newEventUserCaseProvider);
  }

  /**
   * Plain constructor call with no null checks here, usable when the dependencies are already in
   * hand.
   */
  public static BankOnboardingBaseInfoViewModel newInstance(
      ValidateNationalCodeSerialNumberUseCase validateSerialNumber,
      ValidateLostNationalCardTrackingCodeUseCase validateTrackingCode,
      ProfileRepository profileRepository, GeneralRepository generalRepository,
      NewEventUserCase newEventUserCase) {
    return new BankOnboardingBaseInfoViewModel(validateSerialNumber, validateTrackingCode, profileRepository, generalRepository, newEventUserCase);
  }
}
