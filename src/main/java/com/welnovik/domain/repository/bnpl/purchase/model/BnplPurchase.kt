/*
 * Models one purchase entry, with a Long price, merchant title, logo and availability, a date
 * string and an optional yearMonth.
 */
package com.welnovik.domain.repository.bnpl.purchase.model

import com.welnovik.domain.repository.bnpl.common.model.ShoppingTypes

data class BnplPurchase(
    val id: String,
    val price: Long,
    val merchantTitle: String,
    val merchantLogo: String,
    val merchantAvailability: ShoppingTypes,
    val date: String,
    val yearMonth: String?,
)
