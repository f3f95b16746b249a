package com.welnovik.mobile_ui.bank.history.historyDetail.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.welnovik.designSystem.ui.theme.gray_12

/**
 * Fills the available space with the gray-white backdrop at 92% opacity.
 */
@Composable
fun GrayWhiteColorTransparent92() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(gray_12.copy(alpha = 0.92f))
    )
}
