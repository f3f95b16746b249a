/*
 * A PmaListSettingRootDto subtype holding a banner's priority, visibility and link, copied
 * unchanged into PmaPlansBannerUiModel.
 */
package com.welnovik.data.dataSource.remote.general.model

import com.welnovik.domain.repository.general.model.PmaPlansBannerUiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only isVisible is renamed from is_visible; priority and link are read under their own names, and
 * none of the three may be absent.
 */
@JsonClass(generateAdapter = true)
data class PmaListBannerDto(
    override val priority: Int,
    @Json(name = "is_visible")
    val isVisible: Boolean,
    val link: String,
) : PmaListSettingRootDto() {
    override fun asUiModel(): PmaPlansBannerUiModel {
        return PmaPlansBannerUiModel(
            priority = priority,
            isVisible = isVisible,
            link = link,
        )
    }
}
