/*
 * Previews VoucherInput with an empty placeholder and captcha, a short non-empty confirm text and
 * the confirm box hidden; sending or opening the web view does nothing.
 */
package com.welnovik.mobile_ui.onBoarding.voucher.screen.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welnovik.mobile_ui.common.model.TextInputEntry

@Preview
@Composable
private fun VoucherInputPreview() {
    // Background comes before padding, so the white also fills the 20dp inset around the input.
    VoucherInput(
        modifier = Modifier
            .background(Color.White)
            .padding(20.dp),
        voucherTitelPlaceHolder = "",
        confirmVoucherText = "تست",
        showVoucherConfirmBox = false,
        captcha = TextInputEntry.EMPTY,
        onSendVoucher = {},
        onOpenWebView = {}
    )
}
