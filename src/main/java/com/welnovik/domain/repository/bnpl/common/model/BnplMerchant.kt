/*
 * Holds a merchant's display assets; availability defaults to null, while actionDetails may be
 * null but must always be passed.
 */
package com.welnovik.domain.repository.bnpl.common.model

import com.welnovik.domain.repository.common.model.ActionDetails

data class BnplMerchant(
    val id: String,
    val title: String,
    val logoUrl: String,
    val coverUrl: String,
    val tileCoverUrl:String,
    val availability: ShoppingTypes? = null,
    val actionDetails: ActionDetails?
)
