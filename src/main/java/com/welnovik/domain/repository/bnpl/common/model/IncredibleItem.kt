/*
 * One discounted item with merchant details, original and reduced prices and a discount
 * percentage; unlike setting items, its action is never null.
 */
package com.welnovik.domain.repository.bnpl.common.model

import com.welnovik.domain.repository.common.model.ActionDetails

data class IncredibleItem(
    val id: Long,
    val name: String,
    val itemImageUrl: String,
    val merchantName: String,
    val merchantLogoUrl: String,
    val originalPrice: Long,
    val reducedPrice: Long,
    val discountPercentage: Int,
    val actionDetails: ActionDetails
)
