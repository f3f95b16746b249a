/*
 * Builds PmaListViewModel instances for Dagger. The factory holds five providers, and each get()
 * call pulls one value from every provider and passes them, in constructor order, to newInstance.
 * The create method only wraps the providers, so no dependency is resolved until get() runs. Each
 * get() call resolves them again, and any sharing depends on how the providers themselves are
 * scoped.
 */
package com.welnovik.mobile_ui.pma.pmaList.viewModel;

import com.welnovik.domain.repository.general.GeneralRepository;
import com.welnovik.domain.repository.pma.PmaRepository;
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase;
import com.welnovik.domain.usecase.general.FetchPmaPlansSettingUseCase;
import com.welnovik.domain.usecase.pma.FetchUserPmaInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PmaListViewModel_Factory implements Factory<PmaListViewModel> {
  private final Provider<FetchUserPmaInfoUseCase> fetchUserPmaInfoUseCaseProvider;

  private final Provider<FetchPmaPlansSettingUseCase> fetchPmaPlansSettingUseCaseProvider;

  private final Provider<PmaRepository> pmaRepositoryProvider;

  private final Provider<GeneralRepository> generalRepositoryProvider;

  private final Provider<NewEventUserCase> newEventUserCaseProvider;

  private PmaListViewModel_Factory(Provider<FetchUserPmaInfoUseCase> fetchUserPmaInfoUseCaseProvider,
      Provider<FetchPmaPlansSettingUseCase> fetchPmaPlansSettingUseCaseProvider,
      Provider<PmaRepository> pmaRepositoryProvider,
      Provider<GeneralRepository> generalRepositoryProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider) {
    this.fetchUserPmaInfoUseCaseProvider = fetchUserPmaInfoUseCaseProvider;
    this.fetchPmaPlansSettingUseCaseProvider = fetchPmaPlansSettingUseCaseProvider;
    this.pmaRepositoryProvider = pmaRepositoryProvider;
    this.generalRepositoryProvider = generalRepositoryProvider;
    this.newEventUserCaseProvider = newEventUserCaseProvider;
  }

  @Override
  public PmaListViewModel get() {
    // Resolves all five dependencies left to right at call time, so if any provider throws, no
    // view model is built. The argument order must match the PmaListViewModel constructor, so
    // reordering parameters there means reordering them here as well.
    return newInstance(fetchUserPmaInfoUseCaseProvider.get(), fetchPmaPlansSettingUseCaseProvider.get(), pmaRepositoryProvider.get(), generalRepositoryProvider.get(), newEventUserCaseProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to obtain a factory. It stores the
   * providers without calling any of them.
   */
  public static PmaListViewModel_Factory create(
      Provider<FetchUserPmaInfoUseCase> fetchUserPmaInfoUseCaseProvider,
      Provider<FetchPmaPlansSettingUseCase> fetchPmaPlansSettingUseCaseProvider,
      Provider<PmaRepository> pmaRepositoryProvider,
      Provider<GeneralRepository> generalRepositoryProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider) {
    return new PmaListViewModel_Factory(fetchUserPmaInfoUseCaseProvider, fetchPmaPlansSettingUseCaseProvider, pmaRepositoryProvider, generalRepositoryProvider, newEventUserCaseProvider);
  }

  /**
   * Builds the view model straight from ready instances, without going through providers. Because
   * get() delegates here, construction lives in one place.
   */
  public static PmaListViewModel newInstance(FetchUserPmaInfoUseCase fetchUserPmaInfoUseCase,
      FetchPmaPlansSettingUseCase fetchPmaPlansSettingUseCase, PmaRepository pmaRepository,
      GeneralRepository generalRepository, NewEventUserCase newEventUserCase) {
    return new PmaListViewModel(fetchUserPmaInfoUseCase, fetchPmaPlansSettingUseCase, pmaRepository, generalRepository, newEventUserCase);
  }
}
