/*
 * Builds LeaderboardViewModel instances through Dagger's Factory contract from two leaderboard use
 * cases, a CommonmarkAstNodeParser and a SavedStateHandle. create stores the four providers. Each
 * get call resolves them in declaration order and passes the results to newInstance, which invokes
 * the constructor.
 */
package com.welnovik.mobile_ui.leaderboard;

import androidx.lifecycle.SavedStateHandle;

import com.welnovik.domain.usecase.prize.FetchLeaderboardInfoUseCase;
import com.welnovik.domain.usecase.prize.FetchLeaderboardSettingsUseCase;
import com.halilibo.richtext.commonmark.CommonmarkAstNodeParser;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LeaderboardViewModel_Factory implements Factory<LeaderboardViewModel> {
  private final Provider<FetchLeaderboardSettingsUseCase> fetchLeaderboardSettingProvider;

  private final Provider<FetchLeaderboardInfoUseCase> fetchLeaderboardListProvider;

  private final Provider<CommonmarkAstNodeParser> parserProvider;

  /**
   * The SavedStateHandle comes from a provider like the other dependencies, so each ViewModel
   * built by get receives whatever handle that provider returns at call time.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private LeaderboardViewModel_Factory(
      Provider<FetchLeaderboardSettingsUseCase> fetchLeaderboardSettingProvider,
      Provider<FetchLeaderboardInfoUseCase> fetchLeaderboardListProvider,
      Provider<CommonmarkAstNodeParser> parserProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.fetchLeaderboardSettingProvider = fetchLeaderboardSettingProvider;
    this.fetchLeaderboardListProvider = fetchLeaderboardListProvider;
    this.parserProvider = parserProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Returns a new ViewModel on every call. The four providers are queried before newInstance runs,
   * so a failing provider prevents construction.
   */
  @Override
  public LeaderboardViewModel get() {
    return newInstance(fetchLeaderboardSettingProvider.get(), fetchLeaderboardListProvider.get(), parserProvider.get(), savedStateHandleProvider.get());
  }

  public static LeaderboardViewModel_Factory create(
      Provider<FetchLeaderboardSettingsUseCase> fetchLeaderboardSettingProvider,
      Provider<FetchLeaderboardInfoUseCase> fetchLeaderboardListProvider,
      Provider<CommonmarkAstNodeParser> parserProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new LeaderboardViewModel_Factory(fetchLeaderboardSettingProvider, fetchLeaderboardListProvider, parserProvider, savedStateHandleProvider);
  }

  /**
   * Lets callers that already hold the dependencies skip the providers. The parameter order
   * mirrors both the constructor and get.
   */
  public static LeaderboardViewModel newInstance(
      FetchLeaderboardSettingsUseCase fetchLeaderboardSetting,
      FetchLeaderboardInfoUseCase fetchLeaderboardList, CommonmarkAstNodeParser parser,
      SavedStateHandle savedStateHandle) {
    return new LeaderboardViewModel(fetchLeaderboardSetting, fetchLeaderboardList, parser, savedStateHandle);
  }
}
