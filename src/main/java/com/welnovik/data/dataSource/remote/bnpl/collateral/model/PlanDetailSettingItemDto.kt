/*
 * Holds one Moshi-parsed entry of a plan detail section and maps it to a
 * BnplCollateralInfoItemInfo. The icon and title pass through unchanged, and the description
 * becomes the subtitle.
 */
package com.welnovik.data.dataSource.remote.bnpl.collateral.model

import com.welnovik.domain.repository.bnpl.collateral.model.BnplCollateralInfoItemInfo
import com.welnovik.domain.repository.common.model.getActionDetails
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlanDetailSettingItemDto(
    @Json(name = "action") val action: String?,
    @Json(name = "action_type") val actionType: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "icon") val icon: String?,
    @Json(name = "link") val link: String?,
    @Json(name = "priority") val priority: Int?,
    @Json(name = "title") val title: String?,
) {
    /**
     * getActionDetails is called only when action is present; otherwise actionDetails is null, and
     * actionType and link are ignored. A missing priority becomes Int.MAX_VALUE.
     */
    fun toDomainModel(): BnplCollateralInfoItemInfo {
        return BnplCollateralInfoItemInfo(
            icon = icon,
            title = title,
            subTitle = description,
            actionDetails = action?.let { getActionDetails(it, actionType, link) },
            priority = priority ?: Int.MAX_VALUE
        )
    }

}
