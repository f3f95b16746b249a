/*
 * Holds the link and title for a chargeable setting item; either may be null.
 */
package com.welnovik.domain.repository.bnpl.merchant.detail.model

data class ChargeableMerchantSettingItemInfo(
    val link: String?,
    val title: String?
)
