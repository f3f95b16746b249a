/*
 * Keeps fixed composable lambdas with a LazyItemScope receiver, so a lazy list on the fund
 * turnover screen can pass them straight to its item builders as content for spacing, loading and
 * error rows. Each is created once as a field value and takes no parameters, so every use shows
 * the same content.
 */
package com.welnovik.mobile_ui.fund.turnover.screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikLoading
import com.welnovik.mobile_ui.bank.common.component.BankTransactionFailureView
import com.welnovik.mobile_ui.common.component.LoadingItem

// Reusable list items for the fund turnover screen.
internal object ComposableSingletonsFundTurnoverScreenKt {
  internal val smallSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.size(4.dp))
  }

  internal val loadingItem: @Composable LazyItemScope.() -> Unit = {
    LoadingItem()
  }

  /**
   * Fills the row width and adds 8 dp above and below, keeping the indicator apart from the
   * neighbouring items.
   */
  internal val loadingIndicator: @Composable LazyItemScope.() -> Unit = {
    WelnovikLoading(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp))
  }

  /**
   * The description is read from resources during composition, so it follows the current locale.
   */
  internal val errorView: @Composable LazyItemScope.() -> Unit = {
    BankTransactionFailureView(description = stringResource(id = R.string.fund_turnover_error_message))
  }

  internal val largeSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.size(20.dp))
  }
}
