package com.welnovik.mobile_ui.onBoarding.prize.screen

import androidx.compose.runtime.Composable
import com.welnovik.mobile_ui.onBoarding.prize.viewModel.PrizeContact

/**
 * Holds fixed composable lambdas that render PrizeScreen in EMPTY and PREVIEW states; all
 * callbacks are no-ops, so interactions change nothing.
 */
internal object `ComposableSingletons$PrizeScreenKt` {
  // Prize screen with the empty state and no-op callbacks
  internal val `lambda$987548241`: @Composable () -> Unit = {
    PrizeScreen(
      PrizeContact.State.EMPTY,
      { },
      { },
      { },
      { _, _ -> },
      { },
      { },
      { },
    )
  }

  // Prize screen with the preview state and no-op callbacks
  internal val `lambda$863871376`: @Composable () -> Unit = {
    PrizeScreen(
      PrizeContact.State.PREVIEW,
      {},
      {},
      {},
      { _, _ -> },
      {},
      {},
      {}
    )
  }
}
