/*
 * Groups info rows under one priority; each row's priority, key, icon and title may be null, so
 * readers must handle missing values.
 */
package com.welnovik.domain.repository.general.model

import com.welnovik.core.model.UiModel

data class PmaPlanInfoUiModel(
    override val priority: Int,
    val items: List<PmaPlanInfoItemUiModel>
) : PmaPlanSettingRootUiModel() {
    data class PmaPlanInfoItemUiModel(
        val priority: Int?,
        val key: String?,
        val icon: String?,
        val title: String?
    ) : UiModel
}
