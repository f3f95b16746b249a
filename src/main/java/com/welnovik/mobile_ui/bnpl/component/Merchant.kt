/*
 * Renders a header above a grid of merchant tiles, four per row, where each tile shows a logo
 * image over a centered name. MerchantRow maps each BnplMerchant to a MerchantItem and turns a
 * tile tap into an onClick call carrying that merchant's action details. The header's end part
 * calls navigateToMerchantCategories. Two previews show a single tile with hasDiscount false and
 * true.
 */
package com.welnovik.mobile_ui.bnpl.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welnovik.designSystem.WelnovikFlowRow
import com.welnovik.designSystem.ui.theme.WelnovikTheme
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.domain.repository.bnpl.common.model.BnplMerchant
import com.welnovik.domain.repository.common.model.ActionDetails

@Composable
internal fun MerchantRow(
    titleHeader: String?,
    merchants: List<BnplMerchant>,
    onClick: (actionDetails: ActionDetails) -> Unit,
    navigateToMerchantCategories: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header has no horizontal padding, 20dp above and 12dp below, and titleHeader is
        // passed through even when null.
        ItemHeader(
            modifier = Modifier.padding(start = 0.dp, top = 20.dp, end = 0.dp, bottom = 12.dp),
            startText = titleHeader,
            onEndPartClick = navigateToMerchantCategories
        )
        // Lays out merchants four to a row inside 16dp padding, and the trailing lambda builds one
        // tile per merchant.
        WelnovikFlowRow(
            Modifier.padding(16.dp),
            merchants,
            itemsInEachRow = 4
        ) { item ->
            // Clicks on merchants without action details do nothing
            val goTo: () -> Unit = remember(item, onClick) {
                {
                    item.actionDetails?.let {
                        onClick(it)
                    }
                }
            }
            // hasDiscount is fixed to false here, so tiles in this row never pass a discount flag
            // on.
            MerchantItem(
                name = item.title,
                imageUrl = item.logoUrl,
                hasDiscount = false,
                modifier = Modifier
                    .weight(1f)
                    .clickable(onClick = goTo)
            )
        }
    }
}

@Composable
internal fun MerchantItem(
    modifier: Modifier = Modifier,
    imageUrl: String,
    name: String,
    hasDiscount: Boolean = false
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
    ) {
        // Order matters: the image is forced square at 64dp and then padded 12dp on every side,
        // leaving 64 - 2 × 12 = 40dp for the picture itself.
        DiscountableMerchantImage(
            modifier = Modifier
                .aspectRatio(1f)
                .size(64.dp)
                .padding(12.dp),
            imageUrl = imageUrl,
            hasDiscount = hasDiscount,
        )
        Text(
            text = name,
            textAlign = TextAlign.Center,
            color = gray4,
            style = MaterialTheme.typography.bodyMedium.copy(
                fontWeight = FontWeight.Medium,
                fontSize = 13.sp,
                lineHeight = 14.sp,
                letterSpacing = 0.14.sp
            )
        )
    }
}

@Composable
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
private fun Preview_MerchantItem() {
    WelnovikTheme {
        // Only the required imageUrl and name are set, so hasDiscount keeps its false default.
        MerchantItem(
            imageUrl = "",
            name = "Merchant"
        )
    }
}

@Composable
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
private fun Preview_MerchantItem_Discounted() {
    WelnovikTheme {
        // The same tile with hasDiscount true, for comparing against the preview above.
        MerchantItem(
            imageUrl = "",
            name = "Merchant",
            hasDiscount = true
        )
    }
}
