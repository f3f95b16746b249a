/*
 * Provides three composable lambdas that show a chargeable description item with 20 dp padding.
 * The first is bare, the second is under right-to-left layout, and the third is inside the app
 * theme, with each outer lambda calling the previous one.
 */
package com.welnovik.mobile_ui.bnpl.merchant.detail.chargeable.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.welnovik.designSystem.ui.theme.WelnovikTheme

object ComposableSingletonsChargeableDescription {

    internal val chargeableDescription: @Composable () -> Unit = {
        ChargeableDescriptionItem(
            description = "انتقال اعتبار به‌منزله خرید قطعی از دیجی‌کالا است و از زمان انتقال، اقساط محاسبه خواهد شد.",
            modifier = Modifier.padding(20.dp),
        )
    }

    internal val rtlChargeableDescription: @Composable () -> Unit = {
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Rtl
        ) {
            // Providing Rtl affects only this subtree, so the description lays out right to left
            // whatever the device locale.
            chargeableDescription()
        }
    }

    internal val themedChargeableDescription: @Composable () -> Unit = {
        WelnovikTheme {
            rtlChargeableDescription()
        }
    }
}
