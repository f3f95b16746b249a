/*
 * Maps a purchase record that Moshi decodes from JSON into the domain BnplPurchase, renaming
 * amount to price and flattening the nested merchant fields.
 */
package com.welnovik.data.dataSource.remote.bnpl.purchase.model

import com.welnovik.domain.repository.bnpl.common.model.ShoppingTypes
import com.welnovik.domain.repository.bnpl.purchase.model.BnplPurchase
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BnplPurchaseDto(
    @Json(name = "uuid")
    val id: String,
    @Json(name = "amount")
    val amount: Long,
    @Json(name = "merchant")
    val merchant: BnplPurchaseMerchantDto,
    @Json(name = "created_at")
    val createdAt: String,
) {
    /**
     * Availability is upper-cased before ShoppingTypes.valueOf, so a value with no matching
     * constant throws IllegalArgumentException. createdAt is passed through unparsed, and
     * yearMonth is always null.
     */
    fun toDomainModel() = BnplPurchase(
        id = id,
        price = amount,
        merchantTitle = merchant.title,
        merchantLogo = merchant.logo,
        merchantAvailability = ShoppingTypes.valueOf(merchant.availability.uppercase()),
        date = createdAt,
        yearMonth = null
    )
}
