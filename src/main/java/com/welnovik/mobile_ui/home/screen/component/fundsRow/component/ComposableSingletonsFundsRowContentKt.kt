/*
 * Holds one composable lambda that renders FundsRowContent with a one-item persistent list of
 * FundItemUiModel.PREVIEW and two empty lambdas, so its callbacks do nothing.
 */
package com.welnovik.mobile_ui.home.screen.component.fundsRow.component

import androidx.compose.runtime.Composable
import com.welnovik.domain.repository.home.model.FundItemUiModel
import kotlinx.collections.immutable.persistentListOf

internal object `ComposableSingletons$FundsRowContentKt` {
  internal val `lambda$-1172911840`: @Composable () -> Unit = {
    FundsRowContent(persistentListOf(FundItemUiModel.PREVIEW), {}, {})
  }
}
