/*
 * Builds LoginViewModel instances for Dagger from nine providers. Each get() call asks every
 * provider for one value and passes the nine results, in constructor order, to newInstance, which
 * calls the LoginViewModel constructor. The constructor is private, so factories come only from
 * create(). newInstance can also be called directly when the dependencies are already at hand. The
 * providers are stored as given and read only inside get(), so whether a dependency is shared or
 * fresh across view models depends on each provider, not on this class.
 */
package com.welnovik.mobile_ui.onBoarding.login.viewModel;

import com.welnovik.core.appAuth.AppAuthManager;
import com.welnovik.domain.usecase.bioAuth.ManageBioAuthEnrollmentUseCase;
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase;
import com.welnovik.domain.usecase.onboarding.login.GetOrSaveUserPhoneUseCase;
import com.welnovik.domain.usecase.onboarding.login.GetUserNameUUIDUseCase;
import com.welnovik.domain.usecase.onboarding.login.IsDifferentUserGettingTokenUseCase;
import com.welnovik.domain.usecase.onboarding.login.PersistUserNameUUIDUseCase;
import com.welnovik.mobile_ui.onBoarding.bioAuth.BioAuthManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  /**
   * There is one provider per LoginViewModel constructor parameter, and none is read until get()
   * runs, so building the factory creates no dependency.
   */
  private final Provider<ManageBioAuthEnrollmentUseCase> manageBioAuthEnrollmentProvider;

  private final Provider<PersistUserNameUUIDUseCase> persistUserNameUUIDUseCaseProvider;

  private final Provider<GetOrSaveUserPhoneUseCase> getOrSaveUserPhoneUseCaseProvider;

  private final Provider<IsDifferentUserGettingTokenUseCase> isDifferentUserGettingTokenProvider;

  private final Provider<AppAuthManager> appAuthManagerProvider;

  private final Provider<NewEventUserCase> newEventUserCaseProvider;

  private final Provider<BioAuthManager> bioAuthManagerProvider;

  private final Provider<GetUserNameUUIDUseCase> getUserNameUUIDUseCaseProvider;

  /**
   * Supplies the CoroutineDispatcher that becomes the ninth and last constructor argument.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Private, so that instances come from create(); it only stores each provider, with no null
   * checks and no provider calls.
   */
  private LoginViewModel_Factory(
      Provider<ManageBioAuthEnrollmentUseCase> manageBioAuthEnrollmentProvider,
      Provider<PersistUserNameUUIDUseCase> persistUserNameUUIDUseCaseProvider,
      Provider<GetOrSaveUserPhoneUseCase> getOrSaveUserPhoneUseCaseProvider,
      Provider<IsDifferentUserGettingTokenUseCase> isDifferentUserGettingTokenProvider,
      Provider<AppAuthManager> appAuthManagerProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider,
      Provider<BioAuthManager> bioAuthManagerProvider,
      Provider<GetUserNameUUIDUseCase> getUserNameUUIDUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.manageBioAuthEnrollmentProvider = manageBioAuthEnrollmentProvider;
    this.persistUserNameUUIDUseCaseProvider = persistUserNameUUIDUseCaseProvider;
    this.getOrSaveUserPhoneUseCaseProvider = getOrSaveUserPhoneUseCaseProvider;
    this.isDifferentUserGettingTokenProvider = isDifferentUserGettingTokenProvider;
    this.appAuthManagerProvider = appAuthManagerProvider;
    this.newEventUserCaseProvider = newEventUserCaseProvider;
    this.bioAuthManagerProvider = bioAuthManagerProvider;
    this.getUserNameUUIDUseCaseProvider = getUserNameUUIDUseCaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public LoginViewModel get() {
    // Calls each provider exactly once per get(), in field order, and always builds a new
    // LoginViewModel, so two get() calls give two distinct view models even when the providers
    // return the same objects.
    return newInstance(manageBioAuthEnrollmentProvider.get(), persistUserNameUUIDUseCaseProvider.get(), getOrSaveUserPhoneUseCaseProvider.get(), isDifferentUserGettingTokenProvider.get(), appAuthManagerProvider.get(), newEventUserCaseProvider.get(), bioAuthManagerProvider.get(), getUserNameUUIDUseCaseProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Returns a new factory on every call rather than caching one.
   */
  public static LoginViewModel_Factory create(
      Provider<ManageBioAuthEnrollmentUseCase> manageBioAuthEnrollmentProvider,
      Provider<PersistUserNameUUIDUseCase> persistUserNameUUIDUseCaseProvider,
      Provider<GetOrSaveUserPhoneUseCase> getOrSaveUserPhoneUseCaseProvider,
      Provider<IsDifferentUserGettingTokenUseCase> isDifferentUserGettingTokenProvider,
      Provider<AppAuthManager> appAuthManagerProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider,
      Provider<BioAuthManager> bioAuthManagerProvider,
      Provider<GetUserNameUUIDUseCase> getUserNameUUIDUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new LoginViewModel_Factory(manageBioAuthEnrollmentProvider, persistUserNameUUIDUseCaseProvider, getOrSaveUserPhoneUseCaseProvider, isDifferentUserGettingTokenProvider, appAuthManagerProvider, newEventUserCaseProvider, bioAuthManagerProvider, getUserNameUUIDUseCaseProvider, ioDispatcherProvider);
  }

  /**
   * Argument order must match the LoginViewModel constructor, so a change to that constructor
   * means changing this method, get() and create() together.
   */
  public static LoginViewModel newInstance(ManageBioAuthEnrollmentUseCase manageBioAuthEnrollment,
      PersistUserNameUUIDUseCase persistUserNameUUIDUseCase,
      GetOrSaveUserPhoneUseCase getOrSaveUserPhoneUseCase,
      IsDifferentUserGettingTokenUseCase isDifferentUserGettingToken, AppAuthManager appAuthManager,
      NewEventUserCase newEventUserCase, BioAuthManager bioAuthManager,
      GetUserNameUUIDUseCase getUserNameUUIDUseCase, CoroutineDispatcher ioDispatcher) {
    return new LoginViewModel(manageBioAuthEnrollment, persistUserNameUUIDUseCase, getOrSaveUserPhoneUseCase, isDifferentUserGettingToken, appAuthManager, newEventUserCase, bioAuthManager, getUserNameUUIDUseCase, ioDispatcher);
  }
}
