/*
 * Carries a wallet's uuid and title from JSON and copies both unchanged into the domain
 * PurchaseWallet.
 */
package com.welnovik.data.dataSource.remote.bnpl.purchase.model

import com.welnovik.domain.repository.bnpl.purchase.model.PurchaseWallet
import com.squareup.moshi.Json

data class PurchaseWalletDto(
    @Json(name = "uuid")
    val id: String,
    @Json(name = "title")
    val title: String
) {
    fun toDomainModel() = PurchaseWallet(
        id = id,
        title = title
    )
}
