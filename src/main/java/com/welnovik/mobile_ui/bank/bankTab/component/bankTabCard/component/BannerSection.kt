/*
 * Draws a fixed card banner image that fills the width at 92 dp tall and reports taps through
 * onBannerClick, with a preview that renders it using a callback that does nothing.
 */
package com.welnovik.mobile_ui.bank.bankTab.component.bankTabCard.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.welnovik.app.R
import com.welnovik.designSystem.ui.PreviewWrapper

/**
 * The caller's modifier comes first in the chain, so its padding or offsets take effect before the
 * fixed height and full width are set.
 */
@Composable
internal fun BannerSection(
    modifier: Modifier,
    onBannerClick: () -> Unit,
) {
    // A null contentDescription marks the image as decorative for accessibility services.
    // FillBounds stretches the drawable to the box without keeping its aspect ratio.
    Image(
        painter = painterResource(R.drawable.img_card_banner),
        contentDescription = null,
        modifier = modifier
            .height(92.dp)
            .fillMaxWidth()
            .clickable { onBannerClick() }
        ,
        contentScale = ContentScale.FillBounds,
    )
}

@Preview(widthDp = 360, heightDp = 53, showBackground = true)
@Composable
fun BannerSectionPrev() {
    PreviewWrapper {
        BannerSection(
            modifier = Modifier,
            onBannerClick = {}
        )
    }
}
