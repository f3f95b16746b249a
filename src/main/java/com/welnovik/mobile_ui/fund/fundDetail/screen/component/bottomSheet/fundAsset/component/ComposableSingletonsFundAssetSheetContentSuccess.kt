/*
 * Holds a single composable lambda, keyed 17059113 with tracking off, that renders
 * FundAssetSheetContentSuccess in a white Box with fixed sample values. The object builds it once
 * on first access and reuses it. Unlike the sheet content sample, no uiState goes in, so this
 * renders the success layout directly.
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
import kotlinx.collections.immutable.persistentListOf

@Suppress("ReplaceManualRangeWithIndicesCalls", "UnusedReceiverParameter", "FunctionName")
internal object `ComposableSingletons$FundAssetSheetContentSuccessKt` {
    // Sample success content on a white background with placeholder data.
    internal val `lambda$17059113`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(17059113, false, @Composable {
            // The Box gives a white backdrop and aligns its child to the top start corner.
            Box(
                modifier = Modifier.background(Color.White),
                contentAlignment = Alignment.TopStart,
            ) {
                // The flags match the sheet content sample: dateExplain and descriptionVisible are
                // true and descriptionExpanded is false. The chart is hidden, there is one
                // placeholder tag and a placeholder description, and every callback, onRetry
                // included, is an empty lambda.
                FundAssetSheetContentSuccess(
                    dateExplain = true,
                    descriptionVisible = true,
                    descriptionExpanded = false,
                    onDescriptionToggle = {  },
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
