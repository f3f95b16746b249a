/*
 * Holds one composable lambda that draws OfferSelector, padded 16dp on every side, over a two-item
 * persistent list of RecommendationOfferUiModel, with a selection callback that does nothing.
 */
package com.welnovik.mobile_ui.recommendation.fund.screen.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.welnovik.domain.repository.recommendation.model.RecommendationOfferUiModel

import kotlinx.collections.immutable.persistentListOf

// Static composable content that shows OfferSelector with a free and a VIP sample offer.
public object `ComposableSingletons$OfferSelectorKt` {
  /**
   * Both offers share description, duration, minimumPeriod, a minimumPortfolioValue of 500000000,
   * singlePathId, status INITIALIZED and an empty orders list. They differ in type (FREE vs VIP),
   * title, amount, benefit (0 vs 10000000), percentageBenefit (0.0 vs 2.5) and ids, so the
   * selector gets two distinct entries. The bare null after the list fills a positional parameter
   * of OfferSelector.
   */
  internal val `lambda$1187813230`: @Composable () -> Unit = {
    OfferSelector(modifier = Modifier.padding(16.dp), offers = persistentListOf(RecommendationOfferUiModel(null, null, amount = 0.0, benefit = 0L, minimumPeriod = "2025-07-29T14:49:02.246117", minimumPortfolioValue = 500000000L, description = "سرمایه گذاری برای فرزند", duration = "میان مدت (تا ۶ ماه)", orders = persistentListOf(), orderId = "2b940d1e-dc05-4b98-b2c9-65fb965ac147", userId = "2b940d1e-dc05-4b98-b2c9-65fb965ac147", null, percentageBenefit = 0.0, null, status = "INITIALIZED", title = "پیشنهاد پایه", null, type = "FREE", singlePathId = "08cfc47f-5420-40aa-9749-8acbe3b62f01", null, ), RecommendationOfferUiModel(null, null, amount = -50.0, benefit = 10000000L, minimumPeriod = "2025-07-29T14:49:02.246117", minimumPortfolioValue = 500000000L, description = "سرمایه گذاری برای فرزند", duration = "میان مدت (تا ۶ ماه)", orders = persistentListOf(), orderId = "3b940d1e-dc05-4b98-b2c9-65fb965ac147", userId = "3b940d1e-dc05-4b98-b2c9-65fb965ac147", null, percentageBenefit = 2.5, null, status = "INITIALIZED", title = "پیشنهاد اختصاصی", null, type = "VIP", singlePathId = "08cfc47f-5420-40aa-9749-8acbe3b62f01", null, )), null, onOfferSelected = {  }, )
  }

}
