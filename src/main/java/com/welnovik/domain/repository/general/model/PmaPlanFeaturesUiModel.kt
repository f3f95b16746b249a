/*
 * A PmaPlanSettingRootUiModel with a title and a list of plain string items, all non-null.
 */
package com.welnovik.domain.repository.general.model

data class PmaPlanFeaturesUiModel(
    override val priority: Int,
    val title: String,
    val items: List<String>,
): PmaPlanSettingRootUiModel()
