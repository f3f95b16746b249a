/*
 * Builds BnplCardsViewModel instances from two providers: one for the new-event use case and one
 * for the cards fetch use case. There is no SavedStateHandle here. The factory comes only from
 * create, and each get resolves both providers and passes them to newInstance.
 */
package com.welnovik.mobile_ui.bnpl.wallet;

import com.welnovik.domain.usecase.bnpl.wallet.FetchBnplCardsUseCase;
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BnplCardsViewModel_Factory implements Factory<BnplCardsViewModel> {
  private final Provider<NewEventUserCase> newEventUserCaseProvider;

  private final Provider<FetchBnplCardsUseCase> fetchBnplCardsUseCaseProvider;

  private BnplCardsViewModel_Factory(Provider<NewEventUserCase> newEventUserCaseProvider,
      Provider<FetchBnplCardsUseCase> fetchBnplCardsUseCaseProvider) {
    this.newEventUserCaseProvider = newEventUserCaseProvider;
    this.fetchBnplCardsUseCaseProvider = fetchBnplCardsUseCaseProvider;
  }

  @Override
  public BnplCardsViewModel get() {
    // Every call re-resolves both providers and constructs a new view model.
    return newInstance(newEventUserCaseProvider.get(), fetchBnplCardsUseCaseProvider.get());
  }

  public static BnplCardsViewModel_Factory create(
      Provider<NewEventUserCase> newEventUserCaseProvider,
      Provider<FetchBnplCardsUseCase> fetchBnplCardsUseCaseProvider) {
    return new BnplCardsViewModel_Factory(newEventUserCaseProvider, fetchBnplCardsUseCaseProvider);
  }

  // Lets a caller that already holds both use cases build the view model without providers.
  public static BnplCardsViewModel newInstance(NewEventUserCase newEventUserCase,
      FetchBnplCardsUseCase fetchBnplCardsUseCase) {
    return new BnplCardsViewModel(newEventUserCase, fetchBnplCardsUseCase);
  }
}
