/*
 * Holds one fixed sample that draws FolderShape as an outlined box inside a Surface, kept in
 * object fields.
 */
package com.welnovik.mobile_ui.bnpl.component.wallet

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object ComposableSingletonsFolderShape {
    /**
     * Padding comes before clip, so the shape applies to the inset area. The border reuses
     * FolderShape, so the 1 dp red outline follows the clipped edge.
     */
    internal val folderShapeBox: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(20.dp)
                .clip(FolderShape())
                .border(width = 1.dp, color = Color.Red, shape = FolderShape())
        )
    }
    internal val folderShapeSurface: @Composable () -> Unit = { Surface(content = folderShapeBox) }

}
