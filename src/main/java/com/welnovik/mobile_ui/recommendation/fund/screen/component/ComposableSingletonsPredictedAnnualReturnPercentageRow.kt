package com.welnovik.mobile_ui.recommendation.fund.screen.component

import androidx.compose.runtime.Composable

// Static composable content that shows PredictedAnnualReturnPercentageRow with a sample value.
public object `ComposableSingletons$PredictedAnnualReturnPercentageRowKt` {
  /**
   * 2.5 matches the VIP sample offer's percentageBenefit.
   */
  internal val `lambda$_1393395543`: @Composable () -> Unit = {
    PredictedAnnualReturnPercentageRow(value = 2.5, )
  }

}
