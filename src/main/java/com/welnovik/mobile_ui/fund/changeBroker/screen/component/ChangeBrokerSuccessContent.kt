package com.welnovik.mobile_ui.fund.changeBroker.screen.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

val changeBrokerSuccessBox = @Composable {
    // The white fill sits behind the content, which is pinned to the top-start corner.
    Box(modifier = Modifier.background(color = Color.White), contentAlignment = Alignment.TopStart) {
        ChangeBrokerSuccessContent()
    }

}
