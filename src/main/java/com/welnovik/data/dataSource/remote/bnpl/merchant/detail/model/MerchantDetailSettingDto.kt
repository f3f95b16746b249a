/*
 * Converts a merchant detail setting section from JSON into the domain model. Its type string is
 * parsed into a MerchantDetailSettingType, and each child item is mapped using that same type.
 * generateActionDetails builds a shopping-guide item's action details and absorbs argument errors.
 */
package com.welnovik.data.dataSource.remote.bnpl.merchant.detail.model

import com.welnovik.domain.repository.bnpl.merchant.detail.model.MerchantDetailSetting
import com.welnovik.domain.repository.bnpl.merchant.detail.model.MerchantDetailSettingType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import com.welnovik.domain.repository.common.model.ActionDetails
import com.welnovik.domain.repository.common.model.getActionDetails

@JsonClass(generateAdapter = true)
data class MerchantDetailSettingDto(
    @Json(name = "is_visible") val isVisible: Boolean?,
    @Json(name = "items") val items: List<MerchantDetailShoppingGuideSettingDto>?,
    @Json(name = "priority") val priority: Int?,
    @Json(name = "title") val title: String?,
    @Json(name = "type") val type: String,
) {
    /**
     * The required type is uppercased before valueOf, so lowercase codes still match constant
     * names, while an unknown type throws. A null items list becomes an empty persistent list.
     */
    fun toDomainModel() = MerchantDetailSetting(
        isVisible = isVisible,
        items = items?.map { it.toDomainModel(MerchantDetailSettingType.valueOf(type.uppercase())) }?.toPersistentList() ?: persistentListOf(),
        priority = priority,
        title = title,
        type = MerchantDetailSettingType.valueOf(type.uppercase())
    )
}

/**
 * Returns null when the item has no action. It also returns null when getActionDetails throws
 * IllegalArgumentException, in which case the stack trace is printed and the exception is not
 * rethrown.
 */
internal fun MerchantDetailShoppingGuideSettingDto.generateActionDetails() : ActionDetails? {
    var result: ActionDetails? = null
    if (action != null) {
        try {
            result = getActionDetails(action, actionType, link)
        } catch (ignored: IllegalArgumentException) {
            ignored.printStackTrace()
        }
    }
    return result
}
