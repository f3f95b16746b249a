/*
 * Holds two composable lambdas. The first gives OffersInformationCard four OrderItemUiModel
 * entries, and the second draws BlurredOffersInformationCard, which takes only a modifier and a
 * click callback and no order data.
 */
package com.welnovik.mobile_ui.recommendation.fund.screen.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.welnovik.domain.repository.recommendation.model.OrderItemUiModel

import kotlinx.collections.immutable.persistentListOf

// Static composable content for OffersInformationCard and BlurredOffersInformationCard with sample data.
public object `ComposableSingletons$OffersInformationCardKt` {
  /**
   * All four orders have status INITIALIZED and differ in type, volume and price. The first, for
   * example, has volume 21.0 and price 105000000, and the card receives them in list order.
   */
  internal val `lambda$_2061255417`: @Composable () -> Unit = {
    OffersInformationCard(modifier = Modifier.padding(16.dp), offers = persistentListOf(OrderItemUiModel(id = "#006994", isin = "12196", null, null, type = "دریا", null, volume = 21.0, status = "INITIALIZED", null, null, price = 105000000L, ), OrderItemUiModel(id = "#3EC1CF", isin = "96-1", null, null, type = "فیروزا", null, volume = 60.0, status = "INITIALIZED", null, null, price = 60000000L, ), OrderItemUiModel(id = "#092C5C", isin = "1196-1", null, null, type = "موج ممتاز", null, volume = 7.0, status = "INITIALIZED", null, null, price = 25000000L, ), OrderItemUiModel(id = "#FFD700", isin = "12190-1", null, null, type = "طلا", null, volume = 12.0, status = "INITIALIZED", null, null, price = 60000000L, ), ), )
  }

  /**
   * onClick is an empty lambda, so tapping the blurred card has no effect here.
   */
  internal val `lambda$82310213`: @Composable () -> Unit = {
    BlurredOffersInformationCard(modifier = Modifier.padding(16.dp), onClick = {  }, )
  }

}
