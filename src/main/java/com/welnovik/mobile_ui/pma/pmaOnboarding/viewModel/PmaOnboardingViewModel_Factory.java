/*
 * Builds PmaOnboardingViewModel instances for Dagger from six providers covering PMA, activation
 * and recommendation repositories, a plan-setting fetch use case, an amount validation use case
 * and an event use case. The create method only stores the providers. Each get() call resolves all
 * six in a fixed order and hands them to newInstance, which calls the constructor. The providers
 * are kept rather than resolved instances, so every get() call obtains dependencies anew, subject
 * to the providers' own scoping.
 */
package com.welnovik.mobile_ui.pma.pmaOnboarding.viewModel;

import com.welnovik.domain.repository.activation.ActivationRepository;
import com.welnovik.domain.repository.pma.PmaRepository;
import com.welnovik.domain.repository.recommendation.RecommendationRepository;
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase;
import com.welnovik.domain.usecase.core.validation.PmaAmountValidationUseCase;
import com.welnovik.domain.usecase.general.FetchPmaPlanSettingUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * The six provider fields are final and set once in the constructor, so a factory instance always
 * resolves the same dependency sources.
 */
public final class PmaOnboardingViewModel_Factory implements Factory<PmaOnboardingViewModel> {
  private final Provider<PmaRepository> pmaRepositoryProvider;

  private final Provider<ActivationRepository> activationRepositoryProvider;

  private final Provider<FetchPmaPlanSettingUseCase> fetchPmaPlanSettingUseCaseProvider;

  private final Provider<PmaAmountValidationUseCase> pmaAmountValidationUseCaseProvider;

  private final Provider<NewEventUserCase> newEventUserCaseProvider;

  private final Provider<RecommendationRepository> recommendationRepositoryProvider;

  private PmaOnboardingViewModel_Factory(Provider<PmaRepository> pmaRepositoryProvider,
      Provider<ActivationRepository> activationRepositoryProvider,
      Provider<FetchPmaPlanSettingUseCase> fetchPmaPlanSettingUseCaseProvider,
      Provider<PmaAmountValidationUseCase> pmaAmountValidationUseCaseProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider,
      Provider<RecommendationRepository> recommendationRepositoryProvider) {
    this.pmaRepositoryProvider = pmaRepositoryProvider;
    this.activationRepositoryProvider = activationRepositoryProvider;
    this.fetchPmaPlanSettingUseCaseProvider = fetchPmaPlanSettingUseCaseProvider;
    this.pmaAmountValidationUseCaseProvider = pmaAmountValidationUseCaseProvider;
    this.newEventUserCaseProvider = newEventUserCaseProvider;
    this.recommendationRepositoryProvider = recommendationRepositoryProvider;
  }

  @Override
  public PmaOnboardingViewModel get() {
    // Calls get() on each of the six providers in turn. The first provider to throw aborts the
    // call, and no view model is returned. The argument order must match the
    // PmaOnboardingViewModel constructor, so adding or reordering a dependency there requires
    // matching changes to the fields, the constructor, create, this call and newInstance.
    return newInstance(pmaRepositoryProvider.get(), activationRepositoryProvider.get(), fetchPmaPlanSettingUseCaseProvider.get(), pmaAmountValidationUseCaseProvider.get(), newEventUserCaseProvider.get(), recommendationRepositoryProvider.get());
  }

  /**
   * Static entry point, since the constructor is private. It only wraps the providers and resolves
   * none of them.
   */
  public static PmaOnboardingViewModel_Factory create(Provider<PmaRepository> pmaRepositoryProvider,
      Provider<ActivationRepository> activationRepositoryProvider,
      Provider<FetchPmaPlanSettingUseCase> fetchPmaPlanSettingUseCaseProvider,
      Provider<PmaAmountValidationUseCase> pmaAmountValidationUseCaseProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider,
      Provider<RecommendationRepository> recommendationRepositoryProvider) {
    return new PmaOnboardingViewModel_Factory(pmaRepositoryProvider, activationRepositoryProvider, fetchPmaPlanSettingUseCaseProvider, pmaAmountValidationUseCaseProvider, newEventUserCaseProvider, recommendationRepositoryProvider);
  }

  /**
   * Constructs the view model from resolved instances, bypassing providers. get() delegates here,
   * so construction stays in one place.
   */
  public static PmaOnboardingViewModel newInstance(PmaRepository pmaRepository,
      ActivationRepository activationRepository,
      FetchPmaPlanSettingUseCase fetchPmaPlanSettingUseCase,
      PmaAmountValidationUseCase pmaAmountValidationUseCase, NewEventUserCase newEventUserCase,
      RecommendationRepository recommendationRepository) {
    return new PmaOnboardingViewModel(pmaRepository, activationRepository, fetchPmaPlanSettingUseCase, pmaAmountValidationUseCase, newEventUserCase, recommendationRepository);
  }
}
