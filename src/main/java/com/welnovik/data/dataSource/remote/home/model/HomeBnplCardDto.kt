/*
 * Converts the Bnpl card summary from the home response into a HomeBnplCard by resolving the type
 * string to a CardType and building action details from the action fields.
 */
package com.welnovik.data.dataSource.remote.home.model

import com.welnovik.domain.repository.bnpl.common.model.CardType
import com.welnovik.domain.repository.common.model.getActionDetails2
import com.welnovik.domain.repository.home.model.HomeBnplCard
import com.squareup.moshi.Json

data class HomeBnplCardDto(
    @Json(name = "title") val title: String,
    @Json(name = "type") val type: String,
    @Json(name = "total_available") val totalAvailable: Long,
    @Json(name = "action") val action : String?,
    @Json(name = "action_type") val actionType : String?,
    @Json(name = "link") val link: String?
) {
    /**
     * CardType.valueOf is case-sensitive and throws IllegalArgumentException when type names no
     * constant. A null action leaves actionDetails null.
     */
    fun toDomainModel() : HomeBnplCard{
        // title and totalAvailable pass through unchanged. Only type and the action fields are
        // transformed.
        return HomeBnplCard(
            title = title,
            type = CardType.valueOf(type),
            totalAvailable = totalAvailable,
            actionDetails = action?.getActionDetails2(actionType,link)
        )
    }
}
