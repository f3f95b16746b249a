/*
 * Builds ProfileDetailViewModel instances for Dagger from three providers: the fetch-profile use
 * case, the activation repository and the profile repository. create wraps the providers in a
 * factory. Each get call then takes one value from every provider and hands them to newInstance,
 * which calls the view model constructor.
 */
package com.welnovik.mobile_ui.onBoarding.profileDetail.viewModel;

import com.welnovik.domain.repository.activation.ActivationRepository;
import com.welnovik.domain.repository.profile.ProfileRepository;
import com.welnovik.domain.usecase.profile.FetchProfileUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProfileDetailViewModel_Factory implements Factory<ProfileDetailViewModel> {
  private final Provider<FetchProfileUseCase> fetchProfileUseCaseProvider;

  private final Provider<ActivationRepository> activationRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  /**
   * Private, so a factory can only be obtained through create.
   */
  private ProfileDetailViewModel_Factory(
      Provider<FetchProfileUseCase> fetchProfileUseCaseProvider,
      Provider<ActivationRepository> activationRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.fetchProfileUseCaseProvider = fetchProfileUseCaseProvider;
    this.activationRepositoryProvider = activationRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public ProfileDetailViewModel get() {
    // Builds a fresh view model on every call. The providers are read in constructor-argument
    // order, so if an earlier provider throws, the later ones are never asked.
    return newInstance(fetchProfileUseCaseProvider.get(), activationRepositoryProvider.get(), profileRepositoryProvider.get());
  }

  public static ProfileDetailViewModel_Factory create(
      Provider<FetchProfileUseCase> fetchProfileUseCaseProvider,
      Provider<ActivationRepository> activationRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new ProfileDetailViewModel_Factory(fetchProfileUseCaseProvider, activationRepositoryProvider, profileRepositoryProvider);
  }

  public static ProfileDetailViewModel newInstance(FetchProfileUseCase fetchProfileUseCase,
      ActivationRepository activationRepository, ProfileRepository profileRepository) {
    return new ProfileDetailViewModel(fetchProfileUseCase, activationRepository, profileRepository);
  }
}
