/*
 * Holds two fixed composable lambdas: one draws the gray block-account modal message, the other
 * renders the settings screen with an empty state and sample account.
 */
package com.welnovik.mobile_ui.bank.setting.screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.welnovik.app.R
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.domain.repository.bank.model.BankAccountUiModel
import com.welnovik.mobile_ui.bank.setting.viewModel.BankCardSettingContract

internal object `ComposableSingletons$BankCardSettingScreenKt` {

  /**
   * Text fills the width with 20 dp padding on every side, in bodyMedium style recolored gray.
   */
  val `lambda$2042671700`: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.bank_account_settng_block_account_modal_message),
        style = MaterialTheme.typography.bodyMedium.copy(color = gray),
        modifier = Modifier.fillMaxWidth().padding(20.dp))
  }

  /**
   * Every callback is a no-op; skipPartiallyExpanded makes the sheet only fully expanded or
   * hidden.
   */
  val `lambda$387271373`: @Composable () -> Unit = {
    BankCardSettingScreen(
        state = BankCardSettingContract.State.EMPTY,
        bankCardInfo = BankAccountUiModel.PREVIEW,
        sendIntent = {},
        navigateBack = {},
        clipBoard = {},
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        navigateToBlockAccountScreen = {},
        deviceId = {},
        accountIdforBlock = {},
        updateDeviceId = {})
  }
}
