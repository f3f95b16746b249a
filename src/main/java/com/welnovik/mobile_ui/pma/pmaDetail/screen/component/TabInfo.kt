/*
 * Bundles one chart tab: its range, its display label and the MwrrUiModel items plotted for it.
 */
package com.welnovik.mobile_ui.pma.pmaDetail.screen.component

import com.welnovik.domain.repository.pma.model.MwrrUiModel
import kotlinx.collections.immutable.ImmutableList

data class TabInfo(
    val range: TabRange,
    val label: String,
    val chartItems: ImmutableList<MwrrUiModel>,
)
