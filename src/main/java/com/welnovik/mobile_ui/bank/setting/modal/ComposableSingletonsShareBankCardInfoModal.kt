package com.welnovik.mobile_ui.bank.setting.modal

import androidx.compose.runtime.Composable
import com.welnovik.domain.repository.bank.model.BankAccountUiModel

internal object `ComposableSingletons$ShareBankCardInfoModalKt` {

  /**
   * Renders the share modal with sample account data; sharing does nothing.
   */
  val `lambda$-1873042468`: @Composable () -> Unit = {
    ShareBankCardInfoModal(
        sourceAccountInfo = BankAccountUiModel.PREVIEW,
        onShareText = {})
  }
}
