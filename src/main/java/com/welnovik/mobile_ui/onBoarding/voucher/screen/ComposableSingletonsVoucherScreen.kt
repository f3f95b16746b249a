/*
 * Shows VoucherScreen in the Compose preview, fed VoucherContract.State.EMPTY and a freshly
 * remembered scroll state, with every callback a no-op.
 */
package com.welnovik.mobile_ui.onBoarding.voucher.screen

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.welnovik.mobile_ui.onBoarding.voucher.viewModel.VoucherContract

@Preview
@Composable
private fun VoucherScreenPreview() {
    // Banner and navigation callbacks take three arguments, all ignored here.
    VoucherScreen(
        state = VoucherContract.State.EMPTY,
        scrollState = rememberScrollState(),
        onVoucherCodeChanged = {},
        onButtonClicked = {},
        onBannerClick = { _, _, _ -> },
        onNavigateToAction = { _, _, _ -> },
        onBack = {}
    )
}
