/*
 * Builds DestinationAccountViewModel instances from four providers: profile, fund and general
 * repositories plus a NewEventUserCase, all captured once by create. Each get call resolves all
 * four and forwards them to newInstance, which invokes the constructor. Callers that already hold
 * the dependencies can call newInstance directly and skip the providers.
 */
package com.welnovik.mobile_ui.fund.destinationAccount.viewModel;

import com.welnovik.domain.repository.fund.FundRepository;
import com.welnovik.domain.repository.general.GeneralRepository;
import com.welnovik.domain.repository.profile.ProfileRepository;
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DestinationAccountViewModel_Factory implements Factory<DestinationAccountViewModel> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<FundRepository> fundRepositoryProvider;

  private final Provider<NewEventUserCase> newEventUserCaseProvider;

  private final Provider<GeneralRepository> generalRepositoryProvider;

  /**
   * The parameter order is profile, fund, event use case, then general, and it is the same in the
   * constructor, create, get and newInstance.
   */
  private DestinationAccountViewModel_Factory(Provider<ProfileRepository> profileRepositoryProvider,
      Provider<FundRepository> fundRepositoryProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider,
      Provider<GeneralRepository> generalRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.fundRepositoryProvider = fundRepositoryProvider;
    this.newEventUserCaseProvider = newEventUserCaseProvider;
    this.generalRepositoryProvider = generalRepositoryProvider;
  }

  @Override
  public DestinationAccountViewModel get() {
    // All four providers are queried on each call, left to right, before the constructor runs, so
    // each get yields a new view model; a throwing provider stops construction before the
    // constructor is reached.
    return newInstance(profileRepositoryProvider.get(), fundRepositoryProvider.get(), newEventUserCaseProvider.get(), generalRepositoryProvider.get());
  }

  public static DestinationAccountViewModel_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<FundRepository> fundRepositoryProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider,
      Provider<GeneralRepository> generalRepositoryProvider) {
    return new DestinationAccountViewModel_Factory(profileRepositoryProvider, fundRepositoryProvider, newEventUserCaseProvider, generalRepositoryProvider);
  }

  public static DestinationAccountViewModel newInstance(ProfileRepository profileRepository,
      FundRepository fundRepository, NewEventUserCase newEventUserCase,
      GeneralRepository generalRepository) {
    return new DestinationAccountViewModel(profileRepository, fundRepository, newEventUserCase, generalRepository);
  }
}
