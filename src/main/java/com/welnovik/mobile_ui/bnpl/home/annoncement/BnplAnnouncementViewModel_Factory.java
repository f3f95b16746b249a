/*
 * Builds BnplAnnouncementViewModel for Dagger from five providers: home settings, two counselling
 * submission use cases, GetUserNameUUIDUseCase and an event use case. create keeps the providers,
 * and every get call resolves each one and passes the results through newInstance to the
 * constructor, so each call gives a new view model.
 */
package com.welnovik.mobile_ui.bnpl.home.annoncement;

import com.welnovik.domain.usecase.bnpl.home.FetchHomeSettingsUseCase;
import com.welnovik.domain.usecase.bnpl.home.SubmitCounsellingInquiryUseCase;
import com.welnovik.domain.usecase.bnpl.home.SubmitCounsellingRequestUseCase;
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase;
import com.welnovik.domain.usecase.onboarding.login.GetUserNameUUIDUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BnplAnnouncementViewModel_Factory implements Factory<BnplAnnouncementViewModel> {
  private final Provider<FetchHomeSettingsUseCase> fetchHomeSettingsProvider;

  private final Provider<SubmitCounsellingInquiryUseCase> submitCounsellingInquiryProvider;

  private final Provider<SubmitCounsellingRequestUseCase> submitCounsellingRequestProvider;

  /**
   * The field is named getUserIdProvider but typed as GetUserNameUUIDUseCase; Dagger matches on
   * the type, not the name.
   */
  private final Provider<GetUserNameUUIDUseCase> getUserIdProvider;

  private final Provider<NewEventUserCase> newEventUserCaseProvider;

  /**
   * Private, so instances come only through create.
   */
  private BnplAnnouncementViewModel_Factory(
      Provider<FetchHomeSettingsUseCase> fetchHomeSettingsProvider,
      Provider<SubmitCounsellingInquiryUseCase> submitCounsellingInquiryProvider,
      Provider<SubmitCounsellingRequestUseCase> submitCounsellingRequestProvider,
      Provider<GetUserNameUUIDUseCase> getUserIdProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider) {
    this.fetchHomeSettingsProvider = fetchHomeSettingsProvider;
    this.submitCounsellingInquiryProvider = submitCounsellingInquiryProvider;
    this.submitCounsellingRequestProvider = submitCounsellingRequestProvider;
    this.getUserIdProvider = getUserIdProvider;
    this.newEventUserCaseProvider = newEventUserCaseProvider;
  }

  @Override
  public BnplAnnouncementViewModel get() {
    // Arguments are resolved left to right in constructor order. The two counselling use cases
    // have distinct types, so the compiler catches any mix-up in their order.
    return newInstance(fetchHomeSettingsProvider.get(), submitCounsellingInquiryProvider.get(), submitCounsellingRequestProvider.get(), getUserIdProvider.get(), newEventUserCaseProvider.get());
  }

  public static BnplAnnouncementViewModel_Factory create(
      Provider<FetchHomeSettingsUseCase> fetchHomeSettingsProvider,
      Provider<SubmitCounsellingInquiryUseCase> submitCounsellingInquiryProvider,
      Provider<SubmitCounsellingRequestUseCase> submitCounsellingRequestProvider,
      Provider<GetUserNameUUIDUseCase> getUserIdProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider) {
    return new BnplAnnouncementViewModel_Factory(fetchHomeSettingsProvider, submitCounsellingInquiryProvider, submitCounsellingRequestProvider, getUserIdProvider, newEventUserCaseProvider);
  }

  /**
   * Lets callers with ready-made use cases build the view model directly, with no provider
   * lookups.
   */
  public static BnplAnnouncementViewModel newInstance(
      FetchHomeSettingsUseCase fetchHomeSettings,
      SubmitCounsellingInquiryUseCase submitCounsellingInquiry,
      SubmitCounsellingRequestUseCase submitCounsellingRequest, GetUserNameUUIDUseCase getUserId,
      NewEventUserCase newEventUserCase) {
    return new BnplAnnouncementViewModel(fetchHomeSettings, submitCounsellingInquiry, submitCounsellingRequest, getUserId, newEventUserCase);
  }
}
