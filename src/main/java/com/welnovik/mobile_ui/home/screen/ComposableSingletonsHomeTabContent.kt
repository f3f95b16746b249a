/*
 * Holds a shared composable lambda that renders HomeTabContent with fixed sample inputs: an empty
 * list, a loading state, a successful pending-order count built from PREVIEW, and twelve no-op
 * callbacks.
 */
package com.welnovik.mobile_ui.home.screen

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import com.welnovik.domain.repository.fund.model.PendingOrderCountUiModel
import com.welnovik.mobile_ui.common.util.DataState
import kotlinx.collections.immutable.persistentListOf

@Suppress("unused")
public object ComposableSingletonsHomeTabContentKt {
  public val homeTabContentLambda: @Composable () -> Unit = @Composable { 
    // The arguments are positional, so their order must track HomeTabContent's parameter list.
    HomeTabContent(
      persistentListOf(),
      DataState.Loading,
      DataState.Success(PendingOrderCountUiModel.Companion.PREVIEW),
      true,
      rememberScrollState(),
      {},
      {},
      {},
      {},
      {},
      {},
      {},
      {},
      {},
      {},
      {},
    )
  }
}
