/*
 * Builds ActivationViewModel instances for Dagger by holding one Provider per constructor
 * dependency and resolving them only when an instance is requested. A caller obtains the factory
 * through create, which stores the six providers. It then calls get, which pulls a value from each
 * provider and passes them to newInstance. newInstance is the single place here that calls the
 * ActivationViewModel constructor, so code that already holds the dependencies can use it directly
 * without providers. The factory keeps no view model, and each get call yields a new one.
 */
package com.welnovik.mobile_ui.onBoarding.activation.viewModel;

import com.welnovik.core.appAuth.AppAuthManager;
import com.welnovik.data.dataSource.cache.CacheManager;
import com.welnovik.data.dataSource.remote.profile.model.ProfileDto;
import com.welnovik.domain.repository.activation.ActivationRepository;
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase;
import com.welnovik.domain.usecase.core.validation.NationalCodeValidation;
import com.welnovik.domain.usecase.core.validation.PasswordValidationUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ActivationViewModel_Factory implements Factory<ActivationViewModel> {
  private final Provider<ActivationRepository> repositoryProvider;

  private final Provider<NationalCodeValidation> nationalCodeValidationProvider;

  private final Provider<PasswordValidationUseCase> passwordValidationUseCaseProvider;

  private final Provider<NewEventUserCase> newEventUserCaseProvider;

  private final Provider<AppAuthManager> appAuthManagerProvider;

  private final Provider<CacheManager<ProfileDto>> profileCacheManagerProvider;

  // Private so that create is the only way to build the factory; it only stores the providers and
  // resolves none of them, so no dependency is created until get runs.
  private ActivationViewModel_Factory(Provider<ActivationRepository> repositoryProvider,
      Provider<NationalCodeValidation> nationalCodeValidationProvider,
      Provider<PasswordValidationUseCase> passwordValidationUseCaseProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider,
      Provider<AppAuthManager> appAuthManagerProvider,
      Provider<CacheManager<ProfileDto>> profileCacheManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.nationalCodeValidationProvider = nationalCodeValidationProvider;
    this.passwordValidationUseCaseProvider = passwordValidationUseCaseProvider;
    this.newEventUserCaseProvider = newEventUserCaseProvider;
    this.appAuthManagerProvider = appAuthManagerProvider;
    this.profileCacheManagerProvider = profileCacheManagerProvider;
  }

  @Override
  public ActivationViewModel get() {
    // Each provider is asked for its value at call time, in constructor order, so a provider
    // backed by an unscoped binding hands out a fresh object for every view model built.
    return newInstance(repositoryProvider.get(), nationalCodeValidationProvider.get(), passwordValidationUseCaseProvider.get(), newEventUserCaseProvider.get(), appAuthManagerProvider.get(), profileCacheManagerProvider.get());
  }

  public static ActivationViewModel_Factory create(
      Provider<ActivationRepository> repositoryProvider,
      Provider<NationalCodeValidation> nationalCodeValidationProvider,
      Provider<PasswordValidationUseCase> passwordValidationUseCaseProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider,
      Provider<AppAuthManager> appAuthManagerProvider,
      Provider<CacheManager<ProfileDto>> profileCacheManagerProvider) {
    return new ActivationViewModel_Factory(repositoryProvider, nationalCodeValidationProvider, passwordValidationUseCaseProvider, newEventUserCaseProvider, appAuthManagerProvider, profileCacheManagerProvider);
  }

  // Argument order must match the ActivationViewModel constructor exactly; get relies on this
  // method for that mapping.
  public static ActivationViewModel newInstance(ActivationRepository repository,
      NationalCodeValidation nationalCodeValidation,
      PasswordValidationUseCase passwordValidationUseCase, NewEventUserCase newEventUserCase,
      AppAuthManager appAuthManager, CacheManager<ProfileDto> profileCacheManager) {
    return new ActivationViewModel(repository, nationalCodeValidation, passwordValidationUseCase, newEventUserCase, appAuthManager, profileCacheManager);
  }
}
