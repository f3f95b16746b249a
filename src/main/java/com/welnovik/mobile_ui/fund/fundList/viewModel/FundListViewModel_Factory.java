/*
 * Builds FundListViewModel instances from seven providers: create stores them, and get() draws one
 * value from each and passes them to newInstance, which forwards them in the same order to the
 * FundListViewModel constructor.
 */
package com.welnovik.mobile_ui.fund.fundList.viewModel;

import com.welnovik.domain.repository.general.GeneralRepository;
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase;
import com.welnovik.domain.usecase.core.storage.PersistShowUserAssetUseCase;
import com.welnovik.domain.usecase.fund.FetchFundListUseCase;
import com.welnovik.domain.usecase.general.FetchFundListSettingUseCase;
import com.welnovik.domain.usecase.userAsset.GetUserAssetUseCase;
import com.welnovik.mobile_ui.common.DefaultStateProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FundListViewModel_Factory implements Factory<FundListViewModel> {
  // Each provider is queried anew on every get(), so repository and use-case lifetimes are set by
  // the providers' scopes, not here.
  private final Provider<GeneralRepository> generalRepositoryProvider;

  private final Provider<FetchFundListSettingUseCase> fetchFundListSettingUseCaseProvider;

  private final Provider<GetUserAssetUseCase> userAssetUseCaseProvider;

  private final Provider<FetchFundListUseCase> fetchFundListUseCaseProvider;

  private final Provider<NewEventUserCase> newEventUserCaseProvider;

  private final Provider<PersistShowUserAssetUseCase> persistShowUserAssetProvider;

  // Typed to the generic DefaultStateProvider over FundListContract.State, so any binding of that
  // type is accepted. Which concrete class fills it is decided where the binding is declared.
  private final Provider<DefaultStateProvider<FundListContract.State>> defaultStateProvider;

  // Private, so construction goes through create. Each argument is stored unchanged in the field
  // of the same position.
  private FundListViewModel_Factory(Provider<GeneralRepository> generalRepositoryProvider,
      Provider<FetchFundListSettingUseCase> fetchFundListSettingUseCaseProvider,
      Provider<GetUserAssetUseCase> userAssetUseCaseProvider,
      Provider<FetchFundListUseCase> fetchFundListUseCaseProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider,
      Provider<PersistShowUserAssetUseCase> persistShowUserAssetProvider,
      Provider<DefaultStateProvider<FundListContract.State>> defaultStateProvider) {
    this.generalRepositoryProvider = generalRepositoryProvider;
    this.fetchFundListSettingUseCaseProvider = fetchFundListSettingUseCaseProvider;
    this.userAssetUseCaseProvider = userAssetUseCaseProvider;
    this.fetchFundListUseCaseProvider = fetchFundListUseCaseProvider;
    this.newEventUserCaseProvider = newEventUserCaseProvider;
    this.persistShowUserAssetProvider = persistShowUserAssetProvider;
    this.defaultStateProvider = defaultStateProvider;
  }

  @Override
  public FundListViewModel get() {
    // Arguments are evaluated left to right, so generalRepositoryProvider is asked first and
    // defaultStateProvider last. An exception from any provider ends the call before the later
    // ones run.
    return newInstance(generalRepositoryProvider.get(), fetchFundListSettingUseCaseProvider.get(), userAssetUseCaseProvider.get(), fetchFundListUseCaseProvider.get(), newEventUserCaseProvider.get(), persistShowUserAssetProvider.get(), defaultStateProvider.get());
  }

  public static FundListViewModel_Factory create(
      Provider<GeneralRepository> generalRepositoryProvider,
      Provider<FetchFundListSettingUseCase> fetchFundListSettingUseCaseProvider,
      Provider<GetUserAssetUseCase> userAssetUseCaseProvider,
      Provider<FetchFundListUseCase> fetchFundListUseCaseProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider,
      Provider<PersistShowUserAssetUseCase> persistShowUserAssetProvider,
      Provider<DefaultStateProvider<FundListContract.State>> defaultStateProvider) {
    // Each create call returns a separate factory.
    return new FundListViewModel_Factory(generalRepositoryProvider, fetchFundListSettingUseCaseProvider, userAssetUseCaseProvider, fetchFundListUseCaseProvider, newEventUserCaseProvider, persistShowUserAssetProvider, defaultStateProvider);
  }

  // Usable without providers by passing plain objects. Its seven parameters must stay in the
  // constructor's order, and the value from persistShowUserAssetProvider arrives here as
  // persistShowUserAsset.
  public static FundListViewModel newInstance(GeneralRepository generalRepository,
      FetchFundListSettingUseCase fetchFundListSettingUseCase,
      GetUserAssetUseCase userAssetUseCase, FetchFundListUseCase fetchFundListUseCase,
      NewEventUserCase newEventUserCase, PersistShowUserAssetUseCase persistShowUserAsset,
      DefaultStateProvider<FundListContract.State> defaultStateProvider) {
    // Each call makes a new FundListViewModel, and nothing is cached.
    return new FundListViewModel(generalRepository, fetchFundListSettingUseCase, userAssetUseCase, fetchFundListUseCase, newEventUserCase, persistShowUserAsset, defaultStateProvider);
  }
}
