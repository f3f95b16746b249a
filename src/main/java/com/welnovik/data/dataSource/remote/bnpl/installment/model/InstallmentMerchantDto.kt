/*
 * Moshi-parsed merchant attached to an installment, mapped to the domain InstallmentMerchant.
 */
package com.welnovik.data.dataSource.remote.bnpl.installment.model

import com.welnovik.domain.repository.bnpl.common.model.ShoppingTypes
import com.welnovik.domain.repository.bnpl.installment.model.InstallmentMerchant
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InstallmentMerchantDto(
    @Json(name = "availability") val availability: String?,
    @Json(name = "logo") val logo: String?,
    @Json(name = "title") val title: String?,
) {
    fun toDomainModel(): InstallmentMerchant {
        // The availability text is upper-cased and looked up by ShoppingTypes constant name; null
        // gives null, and text matching no constant makes valueOf throw IllegalArgumentException.
        return InstallmentMerchant(
            shoppingTypes = availability?.uppercase()?.let { ShoppingTypes.valueOf(it) },
            logo = logo,
            title = title
        )
    }
}
