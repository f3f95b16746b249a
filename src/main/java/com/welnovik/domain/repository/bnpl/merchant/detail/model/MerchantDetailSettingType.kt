/*
 * Lists the four section kinds a merchant detail setting can name.
 */
package com.welnovik.domain.repository.bnpl.merchant.detail.model

enum class MerchantDetailSettingType {
    MERCHANT_INFO_CARD,
    BANNER,
    SHOPPING_GUIDES_CARD,
    MERCHANT_PRODUCTS,
}
