/*
 * Provides one fixed composable lambda that draws CollateralInfoScreen with sample data, so the
 * screen can be rendered without a live data source. The lambda passes the string "0",
 * DataState.toNull() and a DataState.Success list holding four CollateralPlanDetailItem kinds:
 * Banner, Tiles, Stepper and Merchants. Each item is built from BnplCollateralInfoItemInfo entries
 * and ends with its own integer: 1 for Banner, 0 for Tiles, 2 for Stepper and 3 for Merchants. The
 * Stepper entries carry 0, 1 and 2 in their last field.
 */
package com.welnovik.mobile_ui.bnpl.collateral.info

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.welnovik.domain.repository.bnpl.collateral.model.BnplCollateralInfoItemInfo
import com.welnovik.domain.repository.bnpl.collateral.model.CollateralPlanDetailItem
import com.welnovik.mobile_ui.common.util.DataState

/**
 * Because this is an object, the lambda is created once, when the object is first accessed, and
 * every later read returns that same instance.
 */
object ComposableSingletonsCollateralInfoScreenKt {
    // Sample content for the collateral info screen with no-op callbacks.
    internal val lambda1335395997: @Composable () -> Unit = {
        CollateralInfoScreen(
            Modifier,
            "0",
            DataState.toNull(),
            DataState.Success(
                listOf(
                    CollateralPlanDetailItem.Banner(listOf(BnplCollateralInfoItemInfo("https://cdn.example/public/CF/bnpl-banner.png", null, null, null, 0)), 1),
                    CollateralPlanDetailItem.Tiles(listOf(
                        BnplCollateralInfoItemInfo("https://cdn.example/public/CF/merchants-icon-bnpl.svg", "\u0648\u062b\u06cc\u0642\u0647", "\u062f\u0627\u0631\u0627\u06cc\u06cc \u0635\u0646\u062f\u0648\u0642", null, 0),
                        BnplCollateralInfoItemInfo("https://cdn.example/public/CF/merchants-icon-bnpl.svg", "\u0627\u0642\u0633\u0627\u0637", "1 \u0648 4 \u0642\u0633\u0637\u0647", null, 0)
                    ), 0),
                    CollateralPlanDetailItem.Stepper(listOf(
                        BnplCollateralInfoItemInfo("https://cdn.example/public/shaba.svg", "\u0627\u0646\u062a\u062e\u0627\u0628 \u0648\u062b\u06cc\u0642\u0647", null, null, 0),
                        BnplCollateralInfoItemInfo("https://cdn.example/public/shaba.svg", "\u062a\u06a9\u0645\u06cc\u0644 \u0642\u0631\u0627\u0631\u062f\u0627\u062f", null, null, 1),
                        BnplCollateralInfoItemInfo("https://cdn.example/public/shaba.svg", "\u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0639\u062a\u0628\u0627\u0631", null, null, 2)
                    ), "\u0645\u0631\u0627\u062d\u0644 \u062f\u0631\u06cc\u0627\u0641\u062a", 2),
                    CollateralPlanDetailItem.Merchants(List(4) {
                        // List(4) runs this builder four times, so Merchants gets four entries
                        // built from identical arguments.
                        BnplCollateralInfoItemInfo("https://s.cafebazaar.ir/images/icons/com.digikala-bc2c8992-6f13-4338-a9cb-7fda8f0c6402_512x512.png", null, null, null, 0)
                    }, "\u0641\u0631\u0648\u0634\u06af\u0627\u0647\u200c\u0647\u0627", 3)
                )
            ),
            { TODO() },
            { _, _ -> },
            {},
            { _, _ -> },
            {},
            {},
            {}
        )
    }
}
