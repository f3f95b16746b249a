/*
 * Keeps one composable lambda that shows TransactionItem for the PREVIEW item, with a dismiss
 * callback that does nothing.
 */
package com.welnovik.mobile_ui.fund.transation.screen.component

import androidx.compose.runtime.Composable

import com.welnovik.domain.repository.fund.model.TransactionItemUiModel

internal object ComposableSingletonsTransactionItem {
  val `lambda_-714167820`: @Composable () -> Unit = {
    TransactionItem(
        item = TransactionItemUiModel.PREVIEW,
        onDialogDismiss = {
        },
    )
  }
}
