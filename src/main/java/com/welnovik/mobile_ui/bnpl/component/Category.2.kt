package com.welnovik.mobile_ui.bnpl.component

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Preview
@Composable
fun CategoryRTL() {
    categoryContent()
}

/**
 * Surface gives the item a theme background and content color, as it would have on a real screen.
 */
private val categoryContent: @Composable () -> Unit = {
    Surface(content = categoryItemContent)
}

private val categoryItemContent: @Composable () -> Unit = {
    CategoryItem(
        modifier = Modifier.padding(20.dp),
        url = "https://cdn.shopvendor.example/public/pma-icon-banki.png",
        name = "کلای دیجیتال"
    )
}
