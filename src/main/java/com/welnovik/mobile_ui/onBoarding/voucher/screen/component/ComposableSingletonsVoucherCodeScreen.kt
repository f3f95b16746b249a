package com.welnovik.mobile_ui.onBoarding.voucher.screen.component

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.welnovik.domain.repository.general.model.VoucherSettingUiModel
import com.welnovik.mobile_ui.common.model.TextInputEntry

@Preview
@Composable
private fun VoucherCodeScreenPreview() {
    // Shows the input step with an empty voucher code and voucherButtonLoading false; all callbacks
    // do nothing, so typing, sending or tapping a banner has no effect.
    VoucherInputScreen(
        scrollState = rememberScrollState(),
        settings = VoucherSettingUiModel.PREVIEW,
        onBannerClick = { _, _, _ -> },
        voucherCodeInput = TextInputEntry.EMPTY,
        onVoucherCodeChanged = {},
        onButtonClicked = {},
        voucherButtonLoading = false
    )
}
