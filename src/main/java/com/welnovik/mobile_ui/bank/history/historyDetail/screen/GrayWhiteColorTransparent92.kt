package com.welnovik.mobile_ui.bank.history.historyDetail.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.welnovik.app.R

/**
 * The receipt's outer backdrop, drawn under the receipt while the share sheet is open.
 */
@Composable
fun GrayWhiteColorTransparent92() {
    Image(
        painter = painterResource(R.drawable.img_receipt_outter_bg),
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.FillWidth,
    )
}
