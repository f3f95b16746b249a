/*
 * One titled chargeable setting entry, whose optional info carries a link and title.
 */
package com.welnovik.domain.repository.bnpl.merchant.detail.model

data class ChargeableMerchantSettingItem(
    val title: String,
    val info: ChargeableMerchantSettingItemInfo?,
)
