/*
 * Describes a prioritized banner. Only actionType is read under a renamed key and may be null.
 */
package com.welnovik.data.dataSource.remote.general.model

import com.welnovik.domain.repository.general.model.FundListBannerUiModel
import com.squareup.moshi.Json

data class FundListBannerDto(
    override val priority: Int,
    @Json(name = "action_type")
    val actionType: String?,
    val action: String,
    val link: String,
    val media: String
) : FundListSettingRootDto() {
    override fun asUiModel(): FundListBannerUiModel {
        // The arguments are positional, so reordering them would silently swap the string values.
        return FundListBannerUiModel(priority, actionType, action, link, media)
    }
}
