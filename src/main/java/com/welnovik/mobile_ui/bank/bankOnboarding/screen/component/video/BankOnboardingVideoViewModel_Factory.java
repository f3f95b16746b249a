/*
 * Builds BankOnboardingVideoViewModel objects for Dagger from three dependencies: a
 * CompressVideoUtils compressor, the activation repository and the event use case. create stores
 * one provider for each. Each get call resolves all three and passes them to newInstance, which
 * calls the view model constructor, so every get returns a new view model.
 */
package com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.video;

import com.welnovik.domain.repository.activation.ActivationRepository;
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase;
import com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.video.step.compressVideo.CompressVideoUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BankOnboardingVideoViewModel_Factory implements Factory<BankOnboardingVideoViewModel> {
  // CompressVideoUtils_Factory in this package tree builds a CompressVideoUtils from an Android
  // Context.
  private final Provider<CompressVideoUtils> videoCompressorProvider;

  private final Provider<ActivationRepository> activationRepositoryProvider;

  private final Provider<NewEventUserCase> newEventUserCaseProvider;

  private BankOnboardingVideoViewModel_Factory(
      Provider<CompressVideoUtils> videoCompressorProvider,
      Provider<ActivationRepository> activationRepositoryProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider) {
    this.videoCompressorProvider = videoCompressorProvider;
    this.activationRepositoryProvider = activationRepositoryProvider;
    this.newEventUserCaseProvider = newEventUserCaseProvider;
  }

  @Override
  public BankOnboardingVideoViewModel get() {
    // The providers are read in the constructor's parameter order: compressor, repository, then
    // use case. Each is called once per get, so swapping the order here would hand the constructor
    // the wrong types.
    return newInstance(videoCompressorProvider.get(), activationRepositoryProvider.get(), newEventUserCaseProvider.get());
  }

  // Only keeps the three providers; nothing is resolved until get is called.
  public static BankOnboardingVideoViewModel_Factory create(
      Provider<CompressVideoUtils> videoCompressorProvider,
      Provider<ActivationRepository> activationRepositoryProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider) {
    return new BankOnboardingVideoViewModel_Factory(videoCompressorProvider, activationRepositoryProvider, newEventUserCaseProvider);
  }

  // Lets a caller that already holds all three dependencies build the view model directly, without
  // providers.
  public static BankOnboardingVideoViewModel newInstance(CompressVideoUtils videoCompressor,
      ActivationRepository activationRepository, NewEventUserCase newEventUserCase) {
    return new BankOnboardingVideoViewModel(videoCompressor, activationRepository, newEventUserCase);
  }
}
