/*
 * Keeps one composable lambda, built with composableLambdaInstance under key -438517405 with
 * tracking off, that draws FundAssetAsChart from PieChartData.HIDE; the object creates it on first
 * access and hands back the same instance each time.
 */
package com.welnovik.mobile_ui.fund.fundDetail.screen.component.bottomSheet.fundAsset.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.welnovik.designSystem.model.PieChartData

@Suppress("UnusedReceiverParameter", "FunctionName")
internal object `ComposableSingletons$FundAssetAsChartKt` {
    // Sample chart using the hidden pie chart data.
    internal val `lambda$-438517405`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-438517405, false, @Composable {
            // The selection callback has an empty body, so choosing a slice here does nothing.
            FundAssetAsChart(
                chart = PieChartData.HIDE,
                onItemSelected = {  },
            )
        }) as Function2<Composer, Int, Unit>
}
