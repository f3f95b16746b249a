/*
 * Private helper that calls the home settings use case and returns its list of home items as a
 * Result.
 */
package com.welnovik.mobile_ui.home.viewModel

import com.welnovik.domain.repository.home.model.HomeV2Item
import com.welnovik.domain.usecase.home.FetchHomeV2SettingsUseCase
import kotlinx.collections.immutable.PersistentList

private suspend fun FetchHomeV2SettingsUseCase.fetchHomeV2SettingsResult(
): Result<PersistentList<HomeV2Item>> = invoke()
