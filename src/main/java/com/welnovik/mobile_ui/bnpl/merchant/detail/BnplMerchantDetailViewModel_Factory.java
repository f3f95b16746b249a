/*
 * Builds BnplMerchantDetailViewModel instances for Dagger from seven Providers that create
 * captures once. Each get() call pulls a value from every provider and passes them to newInstance
 * in the view model's constructor order. Between calls the factory keeps only the stored
 * providers. Whether two view models share a use case therefore depends on how each Provider was
 * bound, not on this class.
 */
package com.welnovik.mobile_ui.bnpl.merchant.detail;

import androidx.lifecycle.SavedStateHandle;

import com.welnovik.domain.usecase.bnpl.merchant.detail.ChargeWalletUseCase;
import com.welnovik.domain.usecase.bnpl.merchant.detail.FetchBnplChargeableMerchantSettings;
import com.welnovik.domain.usecase.bnpl.merchant.detail.MerchantDetailByIdUseCase;
import com.welnovik.domain.usecase.bnpl.merchant.detail.MerchantDetailSettingUseCase;
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase;
import com.welnovik.domain.usecase.onboarding.login.GetOrSaveUserPhoneUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class BnplMerchantDetailViewModel_Factory implements Factory<BnplMerchantDetailViewModel> {
  // All seven provider fields are final and set only by the private constructor, so a factory's
  // wiring cannot change after create returns it.
  private final Provider<MerchantDetailSettingUseCase> fetchMerchantSettingsProvider;

  private final Provider<FetchBnplChargeableMerchantSettings> fetchChargeableMerchantSettingsProvider;

  private final Provider<MerchantDetailByIdUseCase> getMerchantByIdProvider;

  private final Provider<GetOrSaveUserPhoneUseCase> getPhoneNumberProvider;

  private final Provider<ChargeWalletUseCase> chargeWalletProvider;

  private final Provider<NewEventUserCase> newEventUserCaseProvider;

  // The SavedStateHandle is resolved like any other dependency on each get() and passed as the
  // last constructor argument.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  // Private, so factories come only from create; it stores the providers without calling them, so
  // no dependency is resolved until get().
  private BnplMerchantDetailViewModel_Factory(
      Provider<MerchantDetailSettingUseCase> fetchMerchantSettingsProvider,
      Provider<FetchBnplChargeableMerchantSettings> fetchChargeableMerchantSettingsProvider,
      Provider<MerchantDetailByIdUseCase> getMerchantByIdProvider,
      Provider<GetOrSaveUserPhoneUseCase> getPhoneNumberProvider,
      Provider<ChargeWalletUseCase> chargeWalletProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.fetchMerchantSettingsProvider = fetchMerchantSettingsProvider;
    this.fetchChargeableMerchantSettingsProvider = fetchChargeableMerchantSettingsProvider;
    this.getMerchantByIdProvider = getMerchantByIdProvider;
    this.getPhoneNumberProvider = getPhoneNumberProvider;
    this.chargeWalletProvider = chargeWalletProvider;
    this.newEventUserCaseProvider = newEventUserCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public BnplMerchantDetailViewModel get() {
    // Every provider is asked again on each call, so two get() calls yield two separate view
    // models; a provider that is null would throw a NullPointerException here rather than in
    // create.
    return newInstance(fetchMerchantSettingsProvider.get(), fetchChargeableMerchantSettingsProvider.get(), getMerchantByIdProvider.get(), getPhoneNumberProvider.get(), chargeWalletProvider.get(), newEventUserCaseProvider.get(), savedStateHandleProvider.get());
  }

  // Returns a new factory on every call and checks none of its arguments.
  public static BnplMerchantDetailViewModel_Factory create(
      Provider<MerchantDetailSettingUseCase> fetchMerchantSettingsProvider,
      Provider<FetchBnplChargeableMerchantSettings> fetchChargeableMerchantSettingsProvider,
      Provider<MerchantDetailByIdUseCase> getMerchantByIdProvider,
      Provider<GetOrSaveUserPhoneUseCase> getPhoneNumberProvider,
      Provider<ChargeWalletUseCase> chargeWalletProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new BnplMerchantDetailViewModel_Factory(fetchMerchantSettingsProvider, fetchChargeableMerchantSettingsProvider, getMerchantByIdProvider, getPhoneNumberProvider, chargeWalletProvider, newEventUserCaseProvider, savedStateHandleProvider);
  }

  // Constructs the view model straight from already-resolved values with no providers involved;
  // the parameter order must match BnplMerchantDetailViewModel's constructor.
  public static BnplMerchantDetailViewModel newInstance(
      MerchantDetailSettingUseCase fetchMerchantSettings,
      FetchBnplChargeableMerchantSettings fetchChargeableMerchantSettings,
      MerchantDetailByIdUseCase getMerchantById, GetOrSaveUserPhoneUseCase getPhoneNumber,
      ChargeWalletUseCase chargeWallet, NewEventUserCase newEventUserCase,
      SavedStateHandle savedStateHandle) {
    return new BnplMerchantDetailViewModel(fetchMerchantSettings, fetchChargeableMerchantSettings, getMerchantById, getPhoneNumber, chargeWallet, newEventUserCase, savedStateHandle);
  }
}
