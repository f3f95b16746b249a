/*
 * Builds a BioAuthEnrollmentViewModel from four dependencies, each reached through its own
 * Provider. create only stores the providers and calls none of them. Each later get call asks
 * every provider once and hands the four values to newInstance, which calls the view model
 * constructor, so each get returns a new view model. Code that already holds the dependencies can
 * call newInstance directly and skip the providers.
 */
package com.welnovik.mobile_ui.onBoarding.bioAuth.viewModel;

import com.welnovik.domain.usecase.bioAuth.GetOrSaveBioAuthEnrollTimeUseCase;
import com.welnovik.domain.usecase.bioAuth.IsUserRedirectedToBioAuthEnrollmentBeforeUseCase;
import com.welnovik.domain.usecase.bioAuth.ManageBioAuthEnrollmentUseCase;
import com.welnovik.mobile_ui.onBoarding.bioAuth.BioAuthManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BioAuthEnrollmentViewModel_Factory implements Factory<BioAuthEnrollmentViewModel> {
  private final Provider<ManageBioAuthEnrollmentUseCase> manageBioAuthEnrollmentProvider;

  /**
   * Holds the IsUserRedirectedToBioAuthEnrollmentBeforeUseCase provider, whose value becomes the
   * constructor's second argument.
   */
  private final Provider<IsUserRedirectedToBioAuthEnrollmentBeforeUseCase> showBioAuthEnrollmentProvider;

  private final Provider<BioAuthManager> bioAuthManagerProvider;

  private final Provider<GetOrSaveBioAuthEnrollTimeUseCase> saveBioAuthEnrollTimeProvider;

  /**
   * Private, so instances come only from create; storing the providers here builds no dependency
   * until get runs.
   */
  private BioAuthEnrollmentViewModel_Factory(
      Provider<ManageBioAuthEnrollmentUseCase> manageBioAuthEnrollmentProvider,
      Provider<IsUserRedirectedToBioAuthEnrollmentBeforeUseCase> showBioAuthEnrollmentProvider,
      Provider<BioAuthManager> bioAuthManagerProvider,
      Provider<GetOrSaveBioAuthEnrollTimeUseCase> saveBioAuthEnrollTimeProvider) {
    this.manageBioAuthEnrollmentProvider = manageBioAuthEnrollmentProvider;
    this.showBioAuthEnrollmentProvider = showBioAuthEnrollmentProvider;
    this.bioAuthManagerProvider = bioAuthManagerProvider;
    this.saveBioAuthEnrollTimeProvider = saveBioAuthEnrollTimeProvider;
  }

  @Override
  public BioAuthEnrollmentViewModel get() {
    // The providers are read in the constructor's parameter order. If any of them throws, no view
    // model is built and the exception reaches the caller of get.
    return newInstance(manageBioAuthEnrollmentProvider.get(), showBioAuthEnrollmentProvider.get(), bioAuthManagerProvider.get(), saveBioAuthEnrollTimeProvider.get());
  }

  public static BioAuthEnrollmentViewModel_Factory create(
      Provider<ManageBioAuthEnrollmentUseCase> manageBioAuthEnrollmentProvider,
      Provider<IsUserRedirectedToBioAuthEnrollmentBeforeUseCase> showBioAuthEnrollmentProvider,
      Provider<BioAuthManager> bioAuthManagerProvider,
      Provider<GetOrSaveBioAuthEnrollTimeUseCase> saveBioAuthEnrollTimeProvider) {
    return new BioAuthEnrollmentViewModel_Factory(manageBioAuthEnrollmentProvider, showBioAuthEnrollmentProvider, bioAuthManagerProvider, saveBioAuthEnrollTimeProvider);
  }

  public static BioAuthEnrollmentViewModel newInstance(
      ManageBioAuthEnrollmentUseCase manageBioAuthEnrollment,
      IsUserRedirectedToBioAuthEnrollmentBeforeUseCase showBioAuthEnrollment,
      BioAuthManager bioAuthManager, GetOrSaveBioAuthEnrollTimeUseCase saveBioAuthEnrollTime) {
    // Arguments pass through unchanged and without null checks, so a null dependency reaches the
    // view model as it is.
    return new BioAuthEnrollmentViewModel(manageBioAuthEnrollment, showBioAuthEnrollment, bioAuthManager, saveBioAuthEnrollTime);
  }
}
