/*
 * Pairs a wallet's id with the title shown for it.
 */
package com.welnovik.domain.repository.bnpl.purchase.model

data class PurchaseWallet(
    val id: String,
    val title: String,
)
