package com.welnovik.mobile_ui.onBoarding.voucher.screen.component

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.welnovik.domain.repository.general.model.VoucherSettingUiModel
import com.welnovik.mobile_ui.common.model.TextInputEntry

@Preview
@Composable
private fun VoucherCodeScreenPreview() {
    // Shows the input step with an empty captcha and isLoading false; all callbacks do nothing, so
    // sending or navigating has no effect.
    VoucherInputScreen(
        scroll = rememberScrollState(),
        voucherData = VoucherSettingUiModel.PREVIEW,
        onSendVoucher = { _, _, _ -> },
        captcha = TextInputEntry.EMPTY,
        onBack = {},
        onOpenWebView = {},
        isLoading = false
    )
}
