/*
 * Holds a single composable lambda, made by composableLambdaInstance with key 2027799357 and
 * tracking off, that renders FundAssetAsList from PieChartData.HIDE; it is created once when the
 * object is first used.
 */
package com.welnovik.mobile_ui.fund.fundDetail.screen.component.bottomSheet.fundAsset.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.welnovik.designSystem.model.PieChartData

@Suppress("ObjectPropertyName", "UnusedReceiverParameter", "FunctionName")
internal object `ComposableSingletons$FundAssetAsListKt` {
    // Sample list using the hidden pie chart data.
    internal val `lambda$2027799357`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(2027799357, false, @Composable {
            // Only chartData is passed, so any other FundAssetAsList parameters keep their default
            // values.
            FundAssetAsList(
                chartData = PieChartData.HIDE,
            )
        }) as Function2<Composer, Int, Unit>
}
