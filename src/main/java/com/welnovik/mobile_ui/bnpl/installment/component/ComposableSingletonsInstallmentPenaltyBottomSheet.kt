/*
 * Holds one composable lambda that shows InstallmentPenaltyBottomSheet with a fixed title,
 * description and amount of 819,940, backed by a sheet state that is remembered across
 * recompositions.
 */
package com.welnovik.mobile_ui.bnpl.installment.component

import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:property-naming")
internal object `ComposableSingletons$InstallmentPenaltyBottomSheetKt` {
  /**
   * The state starts Expanded, and skipHiddenState set to true keeps it from moving to Hidden.
   * Because onDismiss is empty, dismissing the sheet changes nothing.
   */
  internal val `lambda$-2097913095`: @Composable () -> Unit = {
    val sheetState =
      rememberStandardBottomSheetState(
        initialValue = SheetValue.Expanded,
        skipHiddenState = true
      )
    InstallmentPenaltyBottomSheet(
      title = "جریمه مرداد",
      amount = 819_940,
      description = "مهلت پرداخت هر بدهی تا پنجم ماه بعد است. در صورت تأخیر، ۵٪ جریمه به بدهی اضافه می‌شود.",
      sheetState = sheetState,
      onDismiss = {}
    )
  }
}
