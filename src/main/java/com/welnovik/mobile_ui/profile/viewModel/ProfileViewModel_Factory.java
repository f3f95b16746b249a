/*
 * Creates ProfileViewModel objects from seven providers covering the profile and general
 * repositories, the event, biometric enrollment, support number and soft update use cases, and a
 * BioAuthManager. The private constructor only stores the providers. get resolves each of them
 * once per call and passes the results to newInstance, which calls the ProfileViewModel
 * constructor, so every get yields a new view model. create is the only entry point, and all four
 * parameter lists share one order that must match the view model constructor.
 */
package com.welnovik.mobile_ui.profile.viewModel;

import com.welnovik.domain.repository.general.GeneralRepository;
import com.welnovik.domain.repository.profile.ProfileRepository;
import com.welnovik.domain.usecase.bioAuth.ManageBioAuthEnrollmentUseCase;
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase;
import com.welnovik.domain.usecase.core.storage.RetrieveCallSupportNumberUseCase;
import com.welnovik.domain.usecase.general.SoftUpdateExistUseCase;
import com.welnovik.mobile_ui.onBoarding.bioAuth.BioAuthManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  // Set once in the constructor and read only in get; field names such as
  // getCallSupportPhoneNumberProvider differ from their types, so match fields to arguments by
  // position, not by name.
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<GeneralRepository> generalRepositoryProvider;

  private final Provider<NewEventUserCase> newEventUserCaseProvider;

  private final Provider<ManageBioAuthEnrollmentUseCase> manageBioAuthEnrollmentProvider;

  private final Provider<RetrieveCallSupportNumberUseCase> getCallSupportPhoneNumberProvider;

  private final Provider<SoftUpdateExistUseCase> softUpdateExistsProvider;

  private final Provider<BioAuthManager> bioAuthManagerProvider;

  // Keeps providers unresolved so that building a factory does not build any repository, use case
  // or BioAuthManager.
  private ProfileViewModel_Factory(Provider<ProfileRepository> profileRepositoryProvider,
      Provider<GeneralRepository> generalRepositoryProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider,
      Provider<ManageBioAuthEnrollmentUseCase> manageBioAuthEnrollmentProvider,
      Provider<RetrieveCallSupportNumberUseCase> getCallSupportPhoneNumberProvider,
      Provider<SoftUpdateExistUseCase> softUpdateExistsProvider,
      Provider<BioAuthManager> bioAuthManagerProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.generalRepositoryProvider = generalRepositoryProvider;
    this.newEventUserCaseProvider = newEventUserCaseProvider;
    this.manageBioAuthEnrollmentProvider = manageBioAuthEnrollmentProvider;
    this.getCallSupportPhoneNumberProvider = getCallSupportPhoneNumberProvider;
    this.softUpdateExistsProvider = softUpdateExistsProvider;
    this.bioAuthManagerProvider = bioAuthManagerProvider;
  }

  // Resolves the seven providers left to right; a provider that throws stops construction and the
  // exception leaves this method.
  @Override
  public ProfileViewModel get() {
    return newInstance(profileRepositoryProvider.get(), generalRepositoryProvider.get(), newEventUserCaseProvider.get(), manageBioAuthEnrollmentProvider.get(), getCallSupportPhoneNumberProvider.get(), softUpdateExistsProvider.get(), bioAuthManagerProvider.get());
  }

  public static ProfileViewModel_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<GeneralRepository> generalRepositoryProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider,
      Provider<ManageBioAuthEnrollmentUseCase> manageBioAuthEnrollmentProvider,
      Provider<RetrieveCallSupportNumberUseCase> getCallSupportPhoneNumberProvider,
      Provider<SoftUpdateExistUseCase> softUpdateExistsProvider,
      Provider<BioAuthManager> bioAuthManagerProvider) {
    return new ProfileViewModel_Factory(profileRepositoryProvider, generalRepositoryProvider, newEventUserCaseProvider, manageBioAuthEnrollmentProvider, getCallSupportPhoneNumberProvider, softUpdateExistsProvider, bioAuthManagerProvider);
  }

  // Builds the view model straight from ready values; get calls it after resolving the providers.
  public static ProfileViewModel newInstance(ProfileRepository profileRepository,
      GeneralRepository generalRepository, NewEventUserCase newEventUserCase,
      ManageBioAuthEnrollmentUseCase manageBioAuthEnrollment,
      RetrieveCallSupportNumberUseCase getCallSupportPhoneNumber,
      SoftUpdateExistUseCase softUpdateExists, BioAuthManager bioAuthManager) {
    return new ProfileViewModel(profileRepository, generalRepository, newEventUserCase, manageBioAuthEnrollment, getCallSupportPhoneNumber, softUpdateExists, bioAuthManager);
  }
}
