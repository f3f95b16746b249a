/*
 * Decodes one setting item of a BNPL wallet detail response with Moshi and turns it into a domain
 * option card.
 */
package com.welnovik.data.dataSource.remote.bnpl.wallets.detail.model

import com.welnovik.domain.repository.bnpl.common.model.BnplSettingItem
import com.welnovik.domain.repository.common.model.getActionDetails
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BnplWalletDetailSettingItemDto(
    @Json(name = "action") val action: String?,
    @Json(name = "action_type") val actionType: String?,
    @Json(name = "icon") val icon: String?,
    @Json(name = "link") val link: String?,
    @Json(name = "priority") val priority: Int?,
    @Json(name = "title") val title: String?,
) {
    /**
     * Fills gaps with defaults: a missing priority becomes 0, icon and title become empty strings,
     * and action becomes "INTERNAL"; actionType and link pass on as possibly null, so
     * {"title":"Pay"} gives priority 0 with an internal action.
     */
    fun toDomainModel(): BnplSettingItem.OptionCard {
        return BnplSettingItem.OptionCard(
            priority = priority ?: 0,
            iconUrl = icon.orEmpty(),
            title = title.orEmpty(),
            actionDetails = getActionDetails(
                action = action ?: "INTERNAL",
                actionType = actionType,
                link = link
            ),
        )
    }
}
