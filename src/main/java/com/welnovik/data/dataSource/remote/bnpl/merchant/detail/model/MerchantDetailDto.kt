package com.welnovik.data.dataSource.remote.bnpl.merchant.detail.model

import com.welnovik.domain.repository.bnpl.common.model.CredentialPaymentMethods
import com.welnovik.domain.repository.bnpl.common.model.ShoppingTypes
import com.welnovik.domain.repository.bnpl.merchant.detail.model.MerchantDetails
import com.welnovik.domain.repository.common.model.getActionDetails
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.collections.immutable.toPersistentList

/**
 * When has_charge_wallet is absent from the JSON, the generated adapter applies the Kotlin default
 * of false.
 */
@JsonClass(generateAdapter = true)
data class MerchantDetailDto(
    @Json(name = "action") val action: String?,
    @Json(name = "action_type") val actionType: String?,
    @Json(name = "availability") val availability: String?,
    @Json(name = "categories") val categories: List<CategoryDto>?,
    @Json(name = "cover") val cover: String?,
    @Json(name = "uuid") val id: String?,
    @Json(name = "link") val link: String?,
    @Json(name = "logo") val logo: String?,
    @Json(name = "payment_method") val paymentMethod: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "has_charge_wallet") val hasChargeWallet: Boolean = false,
    @Json(name = "charge_wallet_min_amount") val minChargeableCredit: Long?
) {
    /**
     * Categories are sorted ascending by priority, then those with null titles are dropped. For
     * example, priorities 2 and 1 with titles "B" and null yield ["B"]. valueOf throws
     * IllegalArgumentException for an unrecognised availability or payment method, which fails the
     * whole conversion.
     */
    fun toDomainModel() = MerchantDetails(
        id = id ?: "",
        topImage = cover,
        logo = logo,
        title = title,
        category = categories?.sortedBy { it.priority }?.mapNotNull { it.title }?.toPersistentList(),
        shoppingType = availability?.uppercase()?.let { ShoppingTypes.valueOf(it) },
        actionDetails = action?.run {
            // Action details are built only when action is non-null. Unlike generateActionDetails,
            // this call does not catch exceptions from getActionDetails.
            getActionDetails(action, actionType, link)
        },
        paymentMethod = paymentMethod?.uppercase()?.let { CredentialPaymentMethods.valueOf(it) },
        hasChargeWallet = hasChargeWallet,
        minChargeableCredit = minChargeableCredit ?: 0L
    )
}
