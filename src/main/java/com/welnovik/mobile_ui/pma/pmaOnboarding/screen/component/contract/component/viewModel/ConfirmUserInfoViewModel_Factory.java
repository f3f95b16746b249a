/*
 * Builds ConfirmUserInfoViewModel instances for Dagger from three providers: a general repository,
 * an activation repository and a postal code validation use case. The create method stores the
 * providers, and each get() call resolves all three afresh and passes them to newInstance.
 */
package com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.contract.component.viewModel;

import com.welnovik.domain.repository.activation.ActivationRepository;
import com.welnovik.domain.repository.general.GeneralRepository;
import com.welnovik.domain.usecase.core.validation.PostalCodeValidationUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConfirmUserInfoViewModel_Factory implements Factory<ConfirmUserInfoViewModel> {
  private final Provider<GeneralRepository> generalRepositoryProvider;

  private final Provider<ActivationRepository> activationRepositoryProvider;

  private final Provider<PostalCodeValidationUseCase> postalCodeValidationUseCaseProvider;

  private ConfirmUserInfoViewModel_Factory(
      Provider<GeneralRepository> generalRepositoryProvider,
      Provider<ActivationRepository> activationRepositoryProvider,
      Provider<PostalCodeValidationUseCase> postalCodeValidationUseCaseProvider) {
    this.generalRepositoryProvider = generalRepositoryProvider;
    this.activationRepositoryProvider = activationRepositoryProvider;
    this.postalCodeValidationUseCaseProvider = postalCodeValidationUseCaseProvider;
  }

  @Override
  public ConfirmUserInfoViewModel get() {
    // Resolves the providers in order: general repository, activation repository, then postal code
    // validation. An exception from any of them stops construction. The order must match the
    // ConfirmUserInfoViewModel constructor.
    return newInstance(generalRepositoryProvider.get(), activationRepositoryProvider.get(), postalCodeValidationUseCaseProvider.get());
  }

  /**
   * The constructor is private, so this is the only entry point. It stores the providers without
   * resolving them.
   */
  public static ConfirmUserInfoViewModel_Factory create(
      Provider<GeneralRepository> generalRepositoryProvider,
      Provider<ActivationRepository> activationRepositoryProvider,
      Provider<PostalCodeValidationUseCase> postalCodeValidationUseCaseProvider) {
    return new ConfirmUserInfoViewModel_Factory(generalRepositoryProvider, activationRepositoryProvider, postalCodeValidationUseCaseProvider);
  }

  /**
   * Constructs the view model from already resolved instances. get() routes through this method,
   * so a constructor change only needs updating here and in the signatures.
   */
  public static ConfirmUserInfoViewModel newInstance(GeneralRepository generalRepository,
      ActivationRepository activationRepository,
      PostalCodeValidationUseCase postalCodeValidationUseCase) {
    return new ConfirmUserInfoViewModel(generalRepository, activationRepository, postalCodeValidationUseCase);
  }
}
