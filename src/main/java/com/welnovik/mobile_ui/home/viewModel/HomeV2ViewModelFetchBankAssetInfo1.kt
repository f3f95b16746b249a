/*
 * Builds the bank asset card for the home screen in two stages. It first publishes a placeholder
 * with a loading amount to the shared bank card state. It then replaces that placeholder with a
 * card built from the bank balance result. Both stages write to the same state, so observers see
 * the card appear before its amount.
 */
package com.welnovik.mobile_ui.home.viewModel

import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.domain.repository.home.model.HomeAssetItem
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.home.viewModel.model.HomeAssetsUiModel
import kotlinx.coroutines.flow.update

internal suspend fun HomeV2ViewModel.loadBankAssetInfo(asset: HomeAssetItem) {
    // Show a loading placeholder until the balance arrives
    val homeBankAssetPlaceHolder = HomeAssetsUiModel.HomeBankAssetUiModel(
        priority = asset.priority,
        title = asset.hasAsset.title ?: _profileName.value.orEmpty(),
        buttonText = asset.hasAsset.buttonTitle,
        actionDetails = asset.hasAsset.actionDetails,
        appEvent = AppEvent.ClickButtonNewHomeWelnovikCardDetail,
        amount = DataState.Loading
    )
    // The placeholder is wrapped in Success so the card shows at once, and only its amount field
    // carries the Loading state.
    _bankCard.update { DataState.Success(homeBankAssetPlaceHolder) }
    // A null balance on success sets hasAsset to false, and resolveState uses that flag to choose
    // between the hasAsset and hasNotAsset title, action, button and event. The title falls back
    // to the profile name when it resolves to null. On failure the placeholder's texts stay and
    // only the amount becomes an Error with the exception message, or empty text if there is none.
    fetchBankBalance().fold(
        onSuccess = {
            val hasAsset = it != null
            HomeAssetsUiModel.HomeBankAssetUiModel(
                priority = asset.priority,
                title = hasAsset.resolveState(
                    asset.hasAsset.title,
                    asset.hasNotAsset.title
                ) ?: _profileName.value.orEmpty(),
                actionDetails = hasAsset.resolveState(
                    asset.hasAsset.actionDetails,
                    asset.hasNotAsset.actionDetails
                ),
                buttonText = hasAsset.resolveState(
                    asset.hasAsset.buttonTitle,
                    asset.hasNotAsset.buttonTitle
                ),
                appEvent = hasAsset.resolveState(
                    AppEvent.ClickButtonNewHomeWelnovikCardDetail,
                    AppEvent.ClickButtonNewHomeWelnovikCardReceive
                ),
                amount = DataState.Success(it)
            )
        },
        onFailure = {
            homeBankAssetPlaceHolder.copy(
                amount = DataState.Error(it.message.orEmpty())
            )
        }
    ).also { updated ->
        _bankCard.update { DataState.Success(updated) }
    }

}
