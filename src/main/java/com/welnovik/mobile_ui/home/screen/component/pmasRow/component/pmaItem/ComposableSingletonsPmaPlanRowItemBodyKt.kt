/*
 * Renders PmaPlanRowItemBody with the fixed PmaPlanItemUiModel.PREVIEW sample inside
 * PreviewWrapper, placed in a white Box aligned to the top start.
 */
package com.welnovik.mobile_ui.home.screen.component.pmasRow.component.pmaItem

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.domain.repository.pma.model.PmaPlanItemUiModel

@Suppress("ktlint:standard:function-naming")
@Composable
private fun PmaPlanRowItemBodyPrev() {
    PreviewWrapper(
        content = {
            Box(
                modifier = Modifier
                    .background(Color.White),
                contentAlignment = Alignment.TopStart
            ) {
                // The shared PREVIEW sample is the only data source, so edits to that sample
                // change what appears here.
                PmaPlanRowItemBody(
                    item =  PmaPlanItemUiModel.PREVIEW
                )
            }
        }
    )
}
