/*
 * Stores one composable lambda, keyed 1539360057 with tracking off, that renders FundAssetButtons
 * holding a single button; the object builds it on first access and reuses it afterwards.
 */
package com.welnovik.mobile_ui.fund.fundDetail.screen.component.bottomSheet.fundAsset.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.welnovik.app.R
import kotlinx.collections.immutable.persistentListOf

@Suppress("UnusedReceiverParameter", "FunctionName")
internal object `ComposableSingletons$FundAssetButtonsKt` {
    // Sample button list with a single placeholder button.
    internal val `lambda$1539360057`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1539360057, false, @Composable {
            // The button gets placeholder text, the ic_bullet drawable and, passed positionally,
            // an empty click handler; persistentListOf supplies the immutable list that buttons
            // takes.
            FundAssetButtons(buttons = persistentListOf(FundAssetButtonInfo(text = "تست", iconId = R.drawable.ic_bullet, {  })))
        }) as Function2<Composer, Int, Unit>
}
