/*
 * Turns the result of a user-asset fetch into the user asset card state. A success builds the card
 * and publishes it, then starts the timer. A failure publishes an error that carries the exception
 * message.
 */
package com.welnovik.mobile_ui.home.viewModel

import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.domain.repository.asset.model.UserAssetUiModel
import com.welnovik.domain.repository.home.model.HomeAssetItem
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.home.model.RefreshState
import com.welnovik.mobile_ui.home.viewModel.model.HomeAssetsUiModel
import kotlinx.coroutines.flow.update

internal fun HomeV2ViewModel.collectUserAssets(
    asset: HomeAssetItem, result: Result<UserAssetUiModel>
) {
    if (result.isSuccess) {
        val userAssetDetail = result.getOrThrow()
        // A total of 0 or below sets hasAsset to false, which is passed to resolveState to choose
        // between the hasAsset and hasNotAsset values and events. For example, 0 counts as holding
        // no assets, while 0.01 counts as holding some.
        val hasAsset = userAssetDetail.totalValue > 0
        HomeAssetsUiModel.UserAssets(
            priority = asset.priority,
            title = hasAsset.resolveState(
                asset.hasAsset.title,
                asset.hasNotAsset.title
            ) ?: "",
            actionDetails = hasAsset.resolveState(
                asset.hasAsset.actionDetails,
                asset.hasNotAsset.actionDetails
            ),
            appEvent = hasAsset.resolveState(
                AppEvent.ClickButtonNewHomeAssetManagement,
                AppEvent.ClickButtonNewHomeStartInvestment
            ),
            buttonText = hasAsset.resolveState(
                asset.hasAsset.buttonTitle,
                asset.hasNotAsset.buttonTitle
            ),
            credit = userAssetDetail.totalValue,
            refreshState = RefreshState.UpToDate,
        ).let {
            _userAssets.update { _ -> DataState.Success(it) }
            // The timer starts only after a successful update and is never started on failure.
            initiateTimer()
        }
    }
    // This check is separate from the success branch. On success exceptionOrNull returns null, so
    // this block adds nothing.
    result.exceptionOrNull()?.let {
        _userAssets.update { _ -> DataState.Error(it.message.orEmpty()) }
    }
}
