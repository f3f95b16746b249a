/*
 * Draws YourInformationCard, padded 16dp, from one RecommendationOrderOfferUiModel.
 */
package com.welnovik.mobile_ui.recommendation.fund.screen.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.welnovik.domain.repository.recommendation.model.RecommendationOrderOfferUiModel

// Static composable content that shows YourInformationCard with sample data.
public object `ComposableSingletons$YourInformationCardKt` {
  /**
   * portfolioValue is 500 and riskLevel is the string "0". Two nulls are passed by position, so
   * only the five named fields carry values.
   */
  internal val `lambda$_1441178113`: @Composable () -> Unit = {
    YourInformationCard(modifier = Modifier.padding(16.dp), values = RecommendationOrderOfferUiModel(null, portfolioValue = 500L, riskType = "بازنشستگی", validityPeriod = "3 سال", riskLevel = "0", null, goalType = "ریسک\u200cپذیر", ), )
  }

}
