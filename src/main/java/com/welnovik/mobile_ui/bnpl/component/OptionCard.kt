package com.welnovik.mobile_ui.bnpl.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Preview
@Composable
fun OptionCardRTL() {
    optionCardContent()
}

private val optionCardContent: @Composable () -> Unit = {
    Box(
        modifier = Modifier.padding(20.dp),
        contentAlignment = Alignment.TopStart
    ) {
        OptionCardItem(
            modifier = Modifier.size(40.dp),
            name = "فروشگاه\u200cها",
            imageUrl = "https://cdn.shopvendor.example/public/pma-icon-banki.png"
        )
    }
}
