/*
 * Holds two composable lambda instances, each of which builds preview-only state and renders
 * PmaPlanScreen with it. Every input is wrapped in DataState.Success and built from the PREVIEW
 * constants or pmaPlanPageSettingPrevData, so the screen draws its loaded state without fetching
 * anything. Every callback is an empty lambda kept in remember, so taps and navigation do nothing.
 * The two bodies are identical and differ only in the key passed to composableLambdaInstance.
 */
package com.welnovik.mobile_ui.pma.pmaPlan.screen

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.internal.composableLambdaInstance

import com.welnovik.domain.repository.activation.model.PmaPendingOrdersUiModel
import com.welnovik.domain.repository.general.model.VideoUiModel
import com.welnovik.domain.repository.pma.model.PmaPlanDetailUiModel
import com.welnovik.mobile_ui.common.util.DataState

/**
 * As an object, each lambda instance is created once and then reused by every composition that
 * refers to it.
 */
object ComposableSingletonsPmaPlanScreen {

    internal val `lambda$1685815010` = composableLambdaInstance(
        key = 1685815010,
        tracked = false,
        block = @Composable {
            val pmaSetting = DataState.Success(pmaPlanPageSettingPrevData)
            val pma = DataState.Success(PmaPlanDetailUiModel.PREVIEW)
            val video = DataState.Success(VideoUiModel.PREVIEW)
            val pendingOrdersState = DataState.Success(PmaPendingOrdersUiModel.PREVIEW_LIST)
            // The remembered lambda ignores its two nullable strings and its nullable Long.
            // Because it is kept in remember, PmaPlanScreen receives the same callback instance on
            // every recomposition.
            val onNavigateToPmaOnboarding = remember {
                { _: String?, _: String?, _: Long? -> }
            }
            val onBack = remember { {} }
            val onButtonClick = remember { {} }
            val onNavigateToVideo = remember {
                { _: String -> }
            }
            // Unlike the callbacks, this scroll state is real, so the preview content can still be
            // scrolled.
            val scrollState = rememberScrollState()
            val onFetchInitialData = remember { {} }
            PmaPlanScreen(
                pmaSetting = pmaSetting,
                pma = pma,
                video = video,
                pendingOrders = pendingOrdersState,
                onNavigateToPmaOnboarding = onNavigateToPmaOnboarding,
                onBack = onBack,
                onButtonClick = onButtonClick,
                onNavigateToVideo = onNavigateToVideo,
                scrollState = scrollState,
                onFetchInitialData = onFetchInitialData
            )
        }
    )

    /**
     * This body matches the first instance line for line, so both render the same screen with the
     * same preview data.
     */
    internal val `lambda$2038346182` = composableLambdaInstance(
        key = 2038346182,
        tracked = false,
        block = @Composable {
            val pmaSetting = DataState.Success(pmaPlanPageSettingPrevData)
            val pma = DataState.Success(PmaPlanDetailUiModel.PREVIEW)
            val video = DataState.Success(VideoUiModel.PREVIEW)
            val pendingOrdersState = DataState.Success(PmaPendingOrdersUiModel.PREVIEW_LIST)
            val onNavigateToPmaOnboarding = remember {
                { _: String?, _: String?, _: Long? -> }
            }
            val onBack = remember { {} }
            val onButtonClick = remember { {} }
            val onNavigateToVideo = remember {
                { _: String -> }
            }
            val scrollState = rememberScrollState()
            val onFetchInitialData = remember { {} }
            PmaPlanScreen(
                pmaSetting = pmaSetting,
                pma = pma,
                video = video,
                pendingOrders = pendingOrdersState,
                onNavigateToPmaOnboarding = onNavigateToPmaOnboarding,
                onBack = onBack,
                onButtonClick = onButtonClick,
                onNavigateToVideo = onNavigateToVideo,
                scrollState = scrollState,
                onFetchInitialData = onFetchInitialData
            )
        }
    )
}
