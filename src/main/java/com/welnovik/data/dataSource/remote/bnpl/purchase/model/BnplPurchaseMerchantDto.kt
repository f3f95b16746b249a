/*
 * Holds the merchant fields nested in a purchase, with availability kept as a raw string.
 */
package com.welnovik.data.dataSource.remote.bnpl.purchase.model

data class BnplPurchaseMerchantDto(
    val title: String,
    val logo: String,
    val availability: String,
)
