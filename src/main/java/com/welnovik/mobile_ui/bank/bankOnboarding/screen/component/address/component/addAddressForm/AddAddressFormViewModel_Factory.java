/*
 * Builds AddAddressFormViewModel instances for Dagger from three providers: a general repository,
 * an activation repository and a postal code validation use case. The create method wraps the
 * providers in a factory. Each get call takes one value from every provider, in that order, and
 * hands them to newInstance, which calls the view model constructor. The factory keeps no instance
 * of its own, so every get yields a new view model, while the providers' scopes decide whether the
 * dependencies are shared.
 */
package com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.address.component.addAddressForm;

import com.welnovik.domain.repository.activation.ActivationRepository;
import com.welnovik.domain.repository.general.GeneralRepository;
import com.welnovik.domain.usecase.core.validation.PostalCodeValidationUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AddAddressFormViewModel_Factory implements Factory<AddAddressFormViewModel> {
  private final Provider<GeneralRepository> generalRepositoryProvider;

  private final Provider<ActivationRepository> activationRepositoryProvider;

  private final Provider<PostalCodeValidationUseCase> postalCodeValidationUseCaseProvider;

  private AddAddressFormViewModel_Factory(
      Provider<GeneralRepository> generalRepositoryProvider,
      Provider<ActivationRepository> activationRepositoryProvider,
      Provider<PostalCodeValidationUseCase> postalCodeValidationUseCaseProvider) {
    this.generalRepositoryProvider = generalRepositoryProvider;
    this.activationRepositoryProvider = activationRepositoryProvider;
    this.postalCodeValidationUseCaseProvider = postalCodeValidationUseCaseProvider;
  }

  @Override
  public AddAddressFormViewModel get() {
    // Arguments must stay in constructor order: the general repository, then the activation
    // repository, then the postal code validation use case.
    return newInstance(generalRepositoryProvider.get(), activationRepositoryProvider.get(), postalCodeValidationUseCaseProvider.get());
  }

  public static AddAddressFormViewModel_Factory create(
      Provider<GeneralRepository> generalRepositoryProvider,
      Provider<ActivationRepository> activationRepositoryProvider,
      Provider<PostalCodeValidationUseCase> postalCodeValidationUseCaseProvider) {
    return new AddAddressFormViewModel_Factory(generalRepositoryProvider, activationRepositoryProvider, postalCodeValidationUseCaseProvider);
  }

  public static AddAddressFormViewModel newInstance(GeneralRepository generalRepository,
      ActivationRepository activationRepository, PostalCodeValidationUseCase postalCodeValidationUseCase) {
    return new AddAddressFormViewModel(generalRepository, activationRepository, postalCodeValidationUseCase);
  }
}
