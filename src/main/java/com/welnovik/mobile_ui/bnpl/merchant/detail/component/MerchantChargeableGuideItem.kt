/*
 * Renders a full-width, rounded, blue row that shows a guide title at the start and a download
 * icon at the end, and reports taps to the caller through a debounced click handler. A preview
 * shows it inside the design system's preview wrapper.
 */
package com.welnovik.mobile_ui.bnpl.merchant.detail.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.Blue_6
import com.welnovik.designSystem.helper.debounceClickable

@Composable
fun MerchantChargeableGuideItem(
    modifier: Modifier = Modifier,
    onItemClick: () -> Unit
) {
    // The caller's modifier comes first. Clipping before the background gives the fill rounded
    // corners, and the click handler sits before the padding, so the padded area also responds to
    // taps.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(MaterialTheme.shapes.small)
            .background(Blue_6)
            .debounceClickable { onItemClick() }
            .padding(horizontal = 16.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = stringResource(R.string.bnpl_merchant_detail_chargeable_guide_item_title),
            style = MaterialTheme.typography.bodyMedium
                .copy(fontWeight = FontWeight.Medium)
        )

        // The row's SpaceBetween arrangement pushes this 24dp icon to the far end, however long
        // the title is.
        WelnovikIcon(
            icon = R.drawable.ic_download,
            modifier = Modifier
                .size(24.dp)
        )
    }
}

@Preview
@Composable
private fun Preview_MerchantChargeableGuideItem() {
    PreviewWrapper {
        // The preview passes a no-op click handler.
        MerchantChargeableGuideItem(
            onItemClick = {}
        )
    }
}
