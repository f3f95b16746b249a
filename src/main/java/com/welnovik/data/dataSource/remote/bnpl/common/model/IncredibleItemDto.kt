package com.welnovik.data.dataSource.remote.bnpl.common.model

import com.welnovik.domain.repository.bnpl.common.model.IncredibleItem
import com.welnovik.domain.repository.common.model.getActionDetails
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IncredibleItemDto (
    val id: Long,
    val merchant: IncredibleMerchantDto,
    val price: Long,
    @Json(name = "discount_percentage")
    val discountPercentage: Int,
    @Json(name = "final_price")
    val finalPrice: Long,
    val title: String,
    val image: String,
    val action: String,
    @Json(name = "action_type")
    val actionType: String?,
    val link: String?
) {
    /**
     * Fields are renamed, not computed: price becomes originalPrice and finalPrice becomes
     * reducedPrice. discountPercentage is passed on as sent and is not derived from the two
     * prices.
     */
    fun toDomainModel() : IncredibleItem {
        return IncredibleItem(
            id = id,
            name = title,
            itemImageUrl = image,
            merchantName = merchant.title,
            merchantLogoUrl = merchant.logo,
            originalPrice = price,
            reducedPrice = finalPrice,
            discountPercentage = discountPercentage,
            actionDetails = getActionDetails(action,actionType,link),
        )
    }
}
