/*
 * Holds a Moshi-parsed merchant record, identified by its uuid, and maps it to the domain
 * BnplMerchant. Missing cover images become empty strings, and the action fields are combined
 * through getActionDetails.
 */
package com.welnovik.data.dataSource.remote.bnpl.common.model

import com.welnovik.domain.repository.bnpl.common.model.BnplMerchant
import com.welnovik.domain.repository.bnpl.common.model.ShoppingTypes
import com.welnovik.domain.repository.common.model.getActionDetails
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MerchantDto(
    @Json(name = "uuid")
    val id: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "logo")
    val logo: String,
    @Json(name = "cover")
    val cover: String?,
    @Json(name = "tile_cover")
    val tileCover: String?,
    @Json(name = "availability")
    val availability: String?,
    @Json(name = "action")
    val action: String,
    @Json(name = "action_type")
    val actionType: String?,
    @Json(name = "link")
    val link: String?,
) {
    /**
     * availability is upper-cased and then matched to a ShoppingTypes constant by exact name, so
     * "abc" must equal a constant named ABC. A null availability stays null, while a value with no
     * matching constant makes valueOf throw IllegalArgumentException.
     */
    fun toDomainModel() : BnplMerchant {
        return BnplMerchant(
            id = id,
            title = title,
            logoUrl = logo,
            coverUrl = cover ?: "",
            tileCoverUrl = tileCover ?: "",
            availability = availability?.uppercase()?.let { ShoppingTypes.valueOf(it)},
            actionDetails = getActionDetails(action,actionType,link),
        )
    }
}
