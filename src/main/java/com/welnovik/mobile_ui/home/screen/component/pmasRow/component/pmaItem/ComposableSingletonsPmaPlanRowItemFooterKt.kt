package com.welnovik.mobile_ui.home.screen.component.pmasRow.component.pmaItem

import androidx.compose.runtime.Composable

import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.domain.repository.pma.model.PmaPlanItemUiModel

/**
 * [PmaPlanRowItemFooterPrev] setup function for Jetpack Compose Preview to visualize the [PmaPlanRowItemFooter] in [Row] layout.
 *
 * */
@Suppress("ktlint:standard:function-naming")
@Composable
private fun PmaPlanRowItemFooterPrev() {
    // PREVIEW supplies sample data, and the click handler does nothing because a preview needs no
    // click behaviour.
    PreviewWrapper(
        content = {
            PmaPlanRowItemFooter(
                item =  PmaPlanItemUiModel.PREVIEW,
                onClick =  {}
            )
        }
    )
}
