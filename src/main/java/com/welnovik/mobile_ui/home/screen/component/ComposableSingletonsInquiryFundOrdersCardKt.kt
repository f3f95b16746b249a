/*
 * Holds a composable lambda that draws InquiryFundOrdersCard with a click handler that does
 * nothing.
 */
package com.welnovik.mobile_ui.home.screen.component

import androidx.compose.runtime.Composable

internal object ComposableSingletonsInquiryFundOrdersCardKt {
  val lambda: @Composable () -> Unit = {
    InquiryFundOrdersCard(
            onClick = {},
        )
        
  }
}
