/*
 * Stores a preview lambda that renders RiskSurveyResult with fixed sample arguments and a no-op
 * callback.
 */
package com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.risk.component

import androidx.compose.runtime.Composable

internal object ComposableSingletonsRiskSurveyResultKt {
    internal val riskSurveyResultPreview: @Composable () -> Unit = {
        RiskSurveyResult(10, "\u0645\u062d\u0627\u0641\u0638\u0647\u200c\u06a9\u0627\u0631", {})
    }
}
