/*
 * Holds a title, an optional logo and the list of chargeable merchant setting items.
 */
package com.welnovik.domain.repository.bnpl.merchant.detail.model

data class ChargeableMerchantSetting(
    val title: String,
    val logo: String?,
    val items: List<ChargeableMerchantSettingItem>,
)
