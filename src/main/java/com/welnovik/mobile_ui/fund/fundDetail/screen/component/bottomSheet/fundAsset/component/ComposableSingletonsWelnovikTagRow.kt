/*
 * Keeps one composable lambda, keyed -1373604651 with tracking off, that renders WelnovikTagRow;
 * the object creates it when first accessed and returns that instance from then on.
 */
package com.welnovik.mobile_ui.fund.fundDetail.screen.component.bottomSheet.fundAsset.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlinx.collections.immutable.persistentListOf

@Suppress("UnusedReceiverParameter", "FunctionName")
internal object `ComposableSingletons$WelnovikTagRowKt` {
    // Sample tag row filled with placeholder tags.
    internal val `lambda$-1373604651`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1373604651, false, @Composable {
            // The two tags hold the same text, so the row shows a duplicate label twice.
            WelnovikTagRow(
                items = persistentListOf(
                    "تست",
                    "تست"
                )
            )
        }) as Function2<Composer, Int, Unit>
}
