package com.welnovik.mobile_ui.bnpl.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

@Preview
@Composable
fun IncredibleItemRTL() {
    incredibleItemContent()
}

/**
 * Rtl is provided so that TopStart puts the item at the top right.
 */
private val incredibleItemContent: @Composable () -> Unit = {
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        Surface(content = incredibleItemSurfaceContent)
    }
}

private val incredibleItemSurfaceContent: @Composable () -> Unit = {
    Box(
        modifier = Modifier.padding(20.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // discountPercent is passed in directly. It is not computed from originalPrice and
        // discountPrice.
        IncredibleItem(
            itemName = "کفش زنانه ۱۳۵",
            itemImageUrl = "",
            merchantName = "چرم مشهد",
            merchantImageUrl = "",
            originalPrice = 200_000_000L,
            reducedPrice = 400_000_000L,
            discountPercentage = 50,
        )
    }
}
