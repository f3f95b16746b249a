/*
 * Holds a preview lambda that renders FundUnitInfo with fixed sample arguments.
 */
package com.welnovik.mobile_ui.fund.buyFund.screen.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object ComposableSingletonsFundUnitInfoKt {
    // Preview content showing FundUnitInfo with sample values.
    val fundUnitInfoPreviewContent: @Composable () -> Unit = {
        FundUnitInfo("\u0646\u0633\u062a", 1000, "", 10.0, 10000, Modifier)
    }
}
