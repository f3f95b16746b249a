/*
 * Reacts to each elapsed-seconds count by rewriting only the refresh state inside the user assets
 * state. Nothing changes when the assets are not loaded or no user assets value can be read from
 * the state. Thresholds are checked from the largest down.
 */
package com.welnovik.mobile_ui.home.viewModel

import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.getValueOrNull
import com.welnovik.mobile_ui.home.model.RefreshState
import com.welnovik.mobile_ui.home.viewModel.model.HomeAssetsUiModel
import kotlinx.coroutines.flow.update

// Marks the loaded user assets as refreshed more than a minute or an hour ago.
class SecondsCollector(
    private val viewModel: HomeV2ViewModel,
) : suspend (Int) -> Unit {
    override suspend fun invoke(second: Int) {
        // Both comparisons are strict. At 60 seconds nothing changes, and at 61 the state becomes
        // LessThanAnHour. At 3600 the first branch is skipped and the second one runs, and from
        // 3601 on the hour label is applied.
        if (second > 3600 && viewModel.isUserAssetLoaded()) {
            viewModel._userAssets.update {
                val userInfo =
                    it.getValueOrNull<HomeAssetsUiModel.UserAssets?>()
                // With no readable value, the lambda returns the current state, so the update
                // leaves the flow as it is.
                if (userInfo != null) {
                    DataState.Success(
                        userInfo.copy(
                            refreshState =
                                RefreshState.OverAnHour("ساعاتی پیش"),
                        ),
                    )
                } else {
                    it
                }
            }
        } else if (second > 60 && viewModel.isUserAssetLoaded()) {
            viewModel._userAssets.update {
                val userInfo =
                    it.getValueOrNull<HomeAssetsUiModel.UserAssets?>()
                if (userInfo != null) {
                    DataState.Success(
                        userInfo.copy(
                            refreshState =
                                RefreshState.LessThanAnHour,
                        ),
                    )
                } else {
                    it
                }
            }
        }
    }
}
