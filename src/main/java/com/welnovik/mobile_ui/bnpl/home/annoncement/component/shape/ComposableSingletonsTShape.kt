/*
 * Defines a composable lambda that shows a TShape border on a fixed-size box under a right-to-left
 * layout direction, so the outline can be checked by eye.
 */
package com.welnovik.mobile_ui.bnpl.home.annoncement.component.shape

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

// Preview content: a bordered TShape box laid out right-to-left
internal val tShapePreviewContent: @Composable () -> Unit = {
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        // Padding comes before border, so the outline is sized to the inner 296×145 dp area
        // (336−2·20 by 185−2·20). TShape never reads layoutDirection, so Rtl leaves the outline
        // unmirrored.
        Box(
            Modifier
                .width(336.dp)
                .height(185.dp)
                .padding(20.dp)
                .border(1.dp, Color.Red, TShape())
        )
    }
}
