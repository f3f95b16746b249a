/*
 * Builds StartRecommendationViewModel instances for Dagger. The create method wraps six use-case
 * providers into a factory. Each get call asks every provider for a value and passes the six
 * results to newInstance, which calls the view model constructor with them in the same order.
 * Callers that already hold the use cases can call newInstance directly and skip the providers.
 */
package com.welnovik.mobile_ui.recommendation.survey.viewmodel;

import com.welnovik.domain.usecase.core.framwork.NewEventUserCase;
import com.welnovik.domain.usecase.core.validation.FundAmountValidationUseCase;
import com.welnovik.domain.usecase.recommendation.GetRecommendationSurveyUseCase;
import com.welnovik.domain.usecase.recommendation.StartRecommendationUseCase;
import com.welnovik.domain.usecase.recommendation.SubmitRecommendationUseCase;
import com.welnovik.domain.usecase.recommendation.SubmitSurveyUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StartRecommendationViewModel_Factory implements Factory<StartRecommendationViewModel> {
  /**
   * The providers are stored when the factory is built and read only inside get, so no use case is
   * requested until a view model is.
   */
  private final Provider<NewEventUserCase> newEventUserCaseProvider;

  private final Provider<StartRecommendationUseCase> startRecommendationProvider;

  private final Provider<GetRecommendationSurveyUseCase> getRecommendationSurveyProvider;

  private final Provider<SubmitSurveyUseCase> submitSurveyAnswersProvider;

  private final Provider<SubmitRecommendationUseCase> submitRecommendationProvider;

  private final Provider<FundAmountValidationUseCase> fundAmountValidationProvider;

  /**
   * Private so that instances come only from create; it just stores the six providers and calls
   * none of them.
   */
  private StartRecommendationViewModel_Factory(Provider<NewEventUserCase> newEventUserCaseProvider,
      Provider<StartRecommendationUseCase> startRecommendationProvider,
      Provider<GetRecommendationSurveyUseCase> getRecommendationSurveyProvider,
      Provider<SubmitSurveyUseCase> submitSurveyAnswersProvider,
      Provider<SubmitRecommendationUseCase> submitRecommendationProvider,
      Provider<FundAmountValidationUseCase> fundAmountValidationProvider) {
    this.newEventUserCaseProvider = newEventUserCaseProvider;
    this.startRecommendationProvider = startRecommendationProvider;
    this.getRecommendationSurveyProvider = getRecommendationSurveyProvider;
    this.submitSurveyAnswersProvider = submitSurveyAnswersProvider;
    this.submitRecommendationProvider = submitRecommendationProvider;
    this.fundAmountValidationProvider = fundAmountValidationProvider;
  }

  @Override
  public StartRecommendationViewModel get() {
    // Java evaluates the arguments left to right, so the providers are queried from
    // newEventUserCaseProvider through fundAmountValidationProvider before the constructor runs.
    // If any provider throws, no view model is created. If a provider hands back a shared
    // instance, successive view models share it.
    return newInstance(newEventUserCaseProvider.get(), startRecommendationProvider.get(), getRecommendationSurveyProvider.get(), submitSurveyAnswersProvider.get(), submitRecommendationProvider.get(), fundAmountValidationProvider.get());
  }

  /**
   * Makes a new factory on each call and keeps the given providers as they are, with no shared
   * instance.
   */
  public static StartRecommendationViewModel_Factory create(
      Provider<NewEventUserCase> newEventUserCaseProvider,
      Provider<StartRecommendationUseCase> startRecommendationProvider,
      Provider<GetRecommendationSurveyUseCase> getRecommendationSurveyProvider,
      Provider<SubmitSurveyUseCase> submitSurveyAnswersProvider,
      Provider<SubmitRecommendationUseCase> submitRecommendationProvider,
      Provider<FundAmountValidationUseCase> fundAmountValidationProvider) {
    return new StartRecommendationViewModel_Factory(newEventUserCaseProvider, startRecommendationProvider, getRecommendationSurveyProvider, submitSurveyAnswersProvider, submitRecommendationProvider, fundAmountValidationProvider);
  }

  /**
   * Static, so it needs no factory or providers; it forwards its six arguments to the constructor
   * in the same order.
   */
  public static StartRecommendationViewModel newInstance(NewEventUserCase newEventUserCase,
      StartRecommendationUseCase startRecommendation,
      GetRecommendationSurveyUseCase getRecommendationSurvey,
      SubmitSurveyUseCase submitSurveyAnswers, SubmitRecommendationUseCase submitRecommendation,
      FundAmountValidationUseCase fundAmountValidation) {
    return new StartRecommendationViewModel(newEventUserCase, startRecommendation, getRecommendationSurvey, submitSurveyAnswers, submitRecommendation, fundAmountValidation);
  }
}
