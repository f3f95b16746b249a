/*
 * Holds one composable lambda that lays out a single InstallmentListItem, filled with fixed sample
 * data, inside a Column padded 20 dp horizontally and 12 dp vertically. The object is internal, so
 * only code in this module can reach the lambda. Invoking it inside a composition renders the
 * item. Nothing else in the file keeps state.
 */
package com.welnovik.mobile_ui.bnpl.installment.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.welnovik.domain.repository.bnpl.common.model.ShoppingTypes
import com.welnovik.domain.repository.bnpl.installment.model.Installment
import com.welnovik.domain.repository.bnpl.installment.model.InstallmentMerchant
import com.welnovik.domain.repository.bnpl.installment.model.InstallmentStatus

@Suppress("ktlint:standard:property-naming")
internal object `ComposableSingletons$InstallmentListItemKt` {
  // Sample installment rendered with the list item.
  internal val `lambda$752407739`: @Composable () -> Unit = {
    Column(
      modifier = Modifier.padding(horizontal = 20.dp, vertical = 12.dp),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      // Both onSelected arguments are discarded, so selecting the sample item has no effect.
      InstallmentListItem(
        installment = Installment(
          id = "",
          title = "test",
          amount = 60_000_000,
          paidCount = 0,
          totalCount = 4,
          completedDate = "",
          remainingAmount = 0,
          penaltyAmount = 0,
          merchant = InstallmentMerchant(
            type = ShoppingTypes.ONLINE,
            logoUrl =
              "https://assets.shop.example/4.132.0.0/_toad/images/brand/logo.svg",
            name = "فروشگاه نمونه"
          ),
          isInPenaltyPeriod = true,
          isLastPaid = true,
          status = InstallmentStatus.DONE
        ),
        onSelected = { _, _ ->
        }
      )
    }
  }
}
