/*
 * Creates PmaPlanViewModel objects for the dependency graph from six providers of repositories and
 * use cases. The private constructor only stores the providers, so nothing is resolved until get
 * runs. get calls each provider once and hands the six results to newInstance, which invokes the
 * view model's constructor, so every call to get builds a new view model. create is the only way
 * to obtain a factory, and the argument order in create, the constructor, get and newInstance must
 * match the PmaPlanViewModel constructor's parameter order.
 */
package com.welnovik.mobile_ui.pma.pmaPlan.viewModel;

import com.welnovik.domain.repository.general.GeneralRepository;
import com.welnovik.domain.repository.pma.PmaRepository;
import com.welnovik.domain.usecase.core.conversion.PersianDateConvertorUseCase;
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase;
import com.welnovik.domain.usecase.general.FetchPmaPlanSettingUseCase;
import com.welnovik.domain.usecase.onboarding.FetchPmaPendingOrdersUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PmaPlanViewModel_Factory implements Factory<PmaPlanViewModel> {
  // The six provider fields are set once in the constructor and read only by get, which resolves
  // them in declaration order.
  private final Provider<PmaRepository> pmaRepositoryProvider;

  private final Provider<GeneralRepository> generalRepositoryProvider;

  private final Provider<FetchPmaPlanSettingUseCase> fetchPmaPlanSettingUseCaseProvider;

  private final Provider<FetchPmaPendingOrdersUseCase> fetchPmaPendingOrdersUseCaseProvider;

  private final Provider<NewEventUserCase> newEventUserCaseProvider;

  private final Provider<PersianDateConvertorUseCase> persianDateConvertorUseCaseProvider;

  // Private, so callers go through create; storing providers rather than values defers building
  // any dependency until a view model is requested.
  private PmaPlanViewModel_Factory(Provider<PmaRepository> pmaRepositoryProvider,
      Provider<GeneralRepository> generalRepositoryProvider,
      Provider<FetchPmaPlanSettingUseCase> fetchPmaPlanSettingUseCaseProvider,
      Provider<FetchPmaPendingOrdersUseCase> fetchPmaPendingOrdersUseCaseProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider,
      Provider<PersianDateConvertorUseCase> persianDateConvertorUseCaseProvider) {
    this.pmaRepositoryProvider = pmaRepositoryProvider;
    this.generalRepositoryProvider = generalRepositoryProvider;
    this.fetchPmaPlanSettingUseCaseProvider = fetchPmaPlanSettingUseCaseProvider;
    this.fetchPmaPendingOrdersUseCaseProvider = fetchPmaPendingOrdersUseCaseProvider;
    this.newEventUserCaseProvider = newEventUserCaseProvider;
    this.persianDateConvertorUseCaseProvider = persianDateConvertorUseCaseProvider;
  }

  // Resolves the providers left to right on each call; if any provider's get throws, the exception
  // leaves here and no view model is built.
  @Override
  public PmaPlanViewModel get() {
    return newInstance(pmaRepositoryProvider.get(), generalRepositoryProvider.get(), fetchPmaPlanSettingUseCaseProvider.get(), fetchPmaPendingOrdersUseCaseProvider.get(), newEventUserCaseProvider.get(), persianDateConvertorUseCaseProvider.get());
  }

  public static PmaPlanViewModel_Factory create(
      Provider<PmaRepository> pmaRepositoryProvider,
      Provider<GeneralRepository> generalRepositoryProvider,
      Provider<FetchPmaPlanSettingUseCase> fetchPmaPlanSettingUseCaseProvider,
      Provider<FetchPmaPendingOrdersUseCase> fetchPmaPendingOrdersUseCaseProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider,
      Provider<PersianDateConvertorUseCase> persianDateConvertorUseCaseProvider) {
    return new PmaPlanViewModel_Factory(pmaRepositoryProvider, generalRepositoryProvider, fetchPmaPlanSettingUseCaseProvider, fetchPmaPendingOrdersUseCaseProvider, newEventUserCaseProvider, persianDateConvertorUseCaseProvider);
  }

  // Builds the view model from ready values without any provider, which get relies on after
  // resolving them.
  public static PmaPlanViewModel newInstance(PmaRepository pmaRepository,
      GeneralRepository generalRepository, FetchPmaPlanSettingUseCase fetchPmaPlanSettingUseCase,
      FetchPmaPendingOrdersUseCase fetchPmaPendingOrdersUseCase, NewEventUserCase newEventUserCase,
      PersianDateConvertorUseCase persianDateConvertorUseCase) {
    return new PmaPlanViewModel(pmaRepository, generalRepository, fetchPmaPlanSettingUseCase, fetchPmaPendingOrdersUseCase, newEventUserCase, persianDateConvertorUseCase);
  }
}
