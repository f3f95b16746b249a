/*
 * Builds SplashViewModel instances for Dagger from ten dependency providers. create stores the
 * providers. Each get call resolves every provider once, in declaration order, and passes the
 * results to newInstance. newInstance calls the SplashViewModel constructor with the same ten
 * arguments in the same order. newInstance can also be called directly with dependencies already
 * in hand, bypassing the providers.
 */
package com.welnovik.mobile_ui.onBoarding.splash.viewModel;

import com.welnovik.core.framwork.campaign.CampaignManager;
import com.welnovik.domain.repository.general.GeneralRepository;
import com.welnovik.domain.usecase.bioAuth.IsUserRecentlyEnrolledInBioAuthUseCase;
import com.welnovik.domain.usecase.bioAuth.IsUserRedirectedToBioAuthEnrollmentBeforeUseCase;
import com.welnovik.domain.usecase.bioAuth.ManageBioAuthEnrollmentUseCase;
import com.welnovik.domain.usecase.core.GetAccessTokenUseCase;
import com.welnovik.domain.usecase.core.storage.StoreCallSupportNumberUseCase;
import com.welnovik.domain.usecase.general.HandleAppUpdateLogicUseCase;
import com.welnovik.domain.usecase.onboarding.login.IsAuthTokenStillValidUseCase;
import com.welnovik.domain.usecase.onboarding.login.IsUserRecentlyLoggedInUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  /**
   * There is one provider per SplashViewModel constructor parameter; the fields are final and set
   * once in the private constructor, so each factory stays bound to the providers given to create.
   */
  private final Provider<GetAccessTokenUseCase> getAccessTokenProvider;

  private final Provider<GeneralRepository> generalRepositoryProvider;

  private final Provider<HandleAppUpdateLogicUseCase> handleAppUpdateLogicUseCaseProvider;

  private final Provider<StoreCallSupportNumberUseCase> storeCallSupportNumberUseCaseProvider;

  private final Provider<IsAuthTokenStillValidUseCase> isAuthTokenStillValidProvider;

  private final Provider<ManageBioAuthEnrollmentUseCase> manageBioAuthEnrollmentProvider;

  private final Provider<IsUserRecentlyLoggedInUseCase> isUserRecentlyLoggedInProvider;

  private final Provider<IsUserRecentlyEnrolledInBioAuthUseCase> isUserRecentlyEnrolledInBioAuthProvider;

  private final Provider<CampaignManager> campaignManagerProvider;

  private final Provider<IsUserRedirectedToBioAuthEnrollmentBeforeUseCase> isUserRedirectedBeforeProvider;

  /**
   * Private so that instances come only through create; the parameter list mirrors the
   * SplashViewModel constructor position by position.
   */
  private SplashViewModel_Factory(Provider<GetAccessTokenUseCase> getAccessTokenProvider,
      Provider<GeneralRepository> generalRepositoryProvider,
      Provider<HandleAppUpdateLogicUseCase> handleAppUpdateLogicUseCaseProvider,
      Provider<StoreCallSupportNumberUseCase> storeCallSupportNumberUseCaseProvider,
      Provider<IsAuthTokenStillValidUseCase> isAuthTokenStillValidProvider,
      Provider<ManageBioAuthEnrollmentUseCase> manageBioAuthEnrollmentProvider,
      Provider<IsUserRecentlyLoggedInUseCase> isUserRecentlyLoggedInProvider,
      Provider<IsUserRecentlyEnrolledInBioAuthUseCase> isUserRecentlyEnrolledInBioAuthProvider,
      Provider<CampaignManager> campaignManagerProvider,
      Provider<IsUserRedirectedToBioAuthEnrollmentBeforeUseCase> isUserRedirectedBeforeProvider) {
    this.getAccessTokenProvider = getAccessTokenProvider;
    this.generalRepositoryProvider = generalRepositoryProvider;
    this.handleAppUpdateLogicUseCaseProvider = handleAppUpdateLogicUseCaseProvider;
    this.storeCallSupportNumberUseCaseProvider = storeCallSupportNumberUseCaseProvider;
    this.isAuthTokenStillValidProvider = isAuthTokenStillValidProvider;
    this.manageBioAuthEnrollmentProvider = manageBioAuthEnrollmentProvider;
    this.isUserRecentlyLoggedInProvider = isUserRecentlyLoggedInProvider;
    this.isUserRecentlyEnrolledInBioAuthProvider = isUserRecentlyEnrolledInBioAuthProvider;
    this.campaignManagerProvider = campaignManagerProvider;
    this.isUserRedirectedBeforeProvider = isUserRedirectedBeforeProvider;
  }

  /**
   * Meets Dagger's Factory contract; calls are independent, and the only state kept between them
   * is the stored providers.
   */
  @Override
  public SplashViewModel get() {
    // Java evaluates these arguments left to right, so the providers are queried in this order on
    // every call, and each call yields a new SplashViewModel. Whether the dependencies are shared
    // or fresh depends on each provider's binding. If a provider throws, no view model is built
    // and the exception reaches the caller.
    return newInstance(getAccessTokenProvider.get(), generalRepositoryProvider.get(), handleAppUpdateLogicUseCaseProvider.get(), storeCallSupportNumberUseCaseProvider.get(), isAuthTokenStillValidProvider.get(), manageBioAuthEnrollmentProvider.get(), isUserRecentlyLoggedInProvider.get(), isUserRecentlyEnrolledInBioAuthProvider.get(), campaignManagerProvider.get(), isUserRedirectedBeforeProvider.get());
  }

  /**
   * This is the static entry point the dependency graph uses to build this factory; it only
   * forwards to the private constructor.
   */
  public static SplashViewModel_Factory create(
      Provider<GetAccessTokenUseCase> getAccessTokenProvider,
      Provider<GeneralRepository> generalRepositoryProvider,
      Provider<HandleAppUpdateLogicUseCase> handleAppUpdateLogicUseCaseProvider,
      Provider<StoreCallSupportNumberUseCase> storeCallSupportNumberUseCaseProvider,
      Provider<IsAuthTokenStillValidUseCase> isAuthTokenStillValidProvider,
      Provider<ManageBioAuthEnrollmentUseCase> manageBioAuthEnrollmentProvider,
      Provider<IsUserRecentlyLoggedInUseCase> isUserRecentlyLoggedInProvider,
      Provider<IsUserRecentlyEnrolledInBioAuthUseCase> isUserRecentlyEnrolledInBioAuthProvider,
      Provider<CampaignManager> campaignManagerProvider,
      Provider<IsUserRedirectedToBioAuthEnrollmentBeforeUseCase> isUserRedirectedBeforeProvider) {
    return new SplashViewModel_Factory(getAccessTokenProvider, generalRepositoryProvider, handleAppUpdateLogicUseCaseProvider, storeCallSupportNumberUseCaseProvider, isAuthTokenStillValidProvider, manageBioAuthEnrollmentProvider, isUserRecentlyLoggedInProvider, isUserRecentlyEnrolledInBioAuthProvider, campaignManagerProvider, isUserRedirectedBeforeProvider);
  }

  /**
   * All ten parameter types differ, so an argument in the wrong position fails to compile rather
   * than silently swapping dependencies. Adding a SplashViewModel constructor parameter requires a
   * matching field, constructor argument, create parameter and get argument here.
   */
  public static SplashViewModel newInstance(GetAccessTokenUseCase getAccessToken,
      GeneralRepository generalRepository,
      HandleAppUpdateLogicUseCase handleAppUpdateLogicUseCase,
      StoreCallSupportNumberUseCase storeCallSupportNumberUseCase,
      IsAuthTokenStillValidUseCase isAuthTokenStillValid,
      ManageBioAuthEnrollmentUseCase manageBioAuthEnrollment,
      IsUserRecentlyLoggedInUseCase isUserRecentlyLoggedIn,
      IsUserRecentlyEnrolledInBioAuthUseCase isUserRecentlyEnrolledInBioAuth,
      CampaignManager campaignManager,
      IsUserRedirectedToBioAuthEnrollmentBeforeUseCase isUserRedirectedBefore) {
    return new SplashViewModel(getAccessToken, generalRepository, handleAppUpdateLogicUseCase, storeCallSupportNumberUseCase, isAuthTokenStillValid, manageBioAuthEnrollment, isUserRecentlyLoggedIn, isUserRecentlyEnrolledInBioAuth, campaignManager, isUserRedirectedBefore);
  }
}
