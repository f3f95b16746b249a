/*
 * Holds one composable lambda that renders TransactionDialog with the preview transaction model.
 */
package com.welnovik.mobile_ui.fund.transation.screen.component

import androidx.compose.runtime.Composable

import com.welnovik.domain.repository.fund.model.TransactionItemUiModel

internal object ComposableSingletonsTransactionDialog {
  /**
   * The empty onDismiss means a dismiss request triggers no action here.
   */
  val `lambda_1326006228`: @Composable () -> Unit = {
    TransactionDialog(
        transaction = TransactionItemUiModel.PREVIEW,
        onDismiss = {
        },
    )
  }
}
