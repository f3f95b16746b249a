/*
 * Keeps one composable lambda, keyed 2103073213 with tracking off, that lays out the full
 * FundAssetSheetContent inside a white Box using fixed sample values. The object creates the
 * lambda on first access and returns that same instance afterwards. Data flows only one way:
 * constant flags, a Success data state, a hidden chart, one tag and a description go in. The
 * callbacks are empty, so no interaction changes anything.
 */
package com.welnovik.mobile_ui.fund.fundDetail.screen.component.bottomSheet.fundAsset.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.welnovik.designSystem.model.PieChartData
import com.welnovik.domain.repository.fund.model.FundAssetUiModel
import com.welnovik.mobile_ui.common.util.DataState
import kotlinx.collections.immutable.persistentListOf

@Suppress("UnusedReceiverParameter", "FunctionName")
internal object `ComposableSingletons$FundAssetSheetContentKt` {
    // Sample sheet content on a white background with placeholder data.
    internal val `lambda$2103073213`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(2103073213, false, @Composable {
            // The white background gives the sheet a visible surface, and TopStart pins the
            // content to the top start corner of the Box.
            Box(
                modifier = Modifier.background(Color.White),
                contentAlignment = Alignment.TopStart,
            ) {
                // uiState is DataState.Success wrapping one FundAssetUiModel with an empty
                // assetPercent and assetValue 1000.0. The date explanation and description are on,
                // with the description collapsed, and the tag list and description hold
                // placeholder text.
                FundAssetSheetContent(
                    dateExplain = true,
                    descriptionVisible = true,
                    descriptionExpanded = false,
                    onDescriptionToggle = {  },
                    uiState = DataState.Success(data = persistentListOf(FundAssetUiModel(assetName = "تست", assetPercent = "", assetValue = 1000.0))),
                    chart = PieChartData.HIDE,
                    suggestionTag = persistentListOf("تست"),
                    description = "تست",
                    scrollBackToTop = {  },
                    tabSelected = {  },
                    tabItemSelected = {  },
                    suggestionTagSelected = {  },
                    selectedItem = {  },
                    onRetry = {  },
                )
            }
        }) as Function2<Composer, Int, Unit>
}
