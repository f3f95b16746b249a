package com.welnovik.mobile_ui.payment.uploadReceipt.screen.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welnovik.app.R

@Composable
@Preview
private fun WelnovikSelectionButtonPreview() {
    // Private and preview-only, so it never runs in the app; selectedText is left empty to show the
    // button before any choice.
    WelnovikSelectionButton(
        modifier = Modifier.padding(horizontal = 20.dp),
        title = "تاریخ واریز",
        selectedText = "",
        placeHolderText = "تاریخ روی قبض را وارد کنید",
        iconId = R.drawable.ic_eye_filled,
        onClick = {},
    )
}
