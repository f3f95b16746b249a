/*
 * Previews VoucherResultScreen with the RedeemVoucherUiModel.PREVIEW sample; the three-argument
 * navigation callback ignores its inputs, so taps go nowhere.
 */
package com.welnovik.mobile_ui.onBoarding.voucher.screen.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.welnovik.domain.repository.prize.model.RedeemVoucherUiModel

@Preview
@Composable
private fun VoucherResultScreenPreview() {
    VoucherResultScreen(
        redeemedVoucher = RedeemVoucherUiModel.PREVIEW,
        onNavigateToAction = { _, _, _ -> }
    )
}
