/*
 * Holds one composable lambda that renders InstallmentPenaltyListItem for an amount of 819,940,
 * inside a Column padded 20 dp horizontally and 12 dp vertically.
 */
package com.welnovik.mobile_ui.bnpl.installment.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("ktlint:standard:property-naming")
internal object `ComposableSingletons$InstallmentPenaltyListItemKt` {
  internal val `lambda$-1323067015`: @Composable () -> Unit = {
    Column(
      modifier = Modifier.padding(horizontal = 20.dp, vertical = 12.dp),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      // Because onClick is empty, tapping this sample row triggers nothing. The amount is the same
      // one the penalty bottom sheet sample shows.
      InstallmentPenaltyListItem(amount = 819_940, onClick = {})
    }
  }
}
