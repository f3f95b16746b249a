/*
 * Holds a tag's title and colours as strings that may all be null.
 */
package com.welnovik.domain.repository.bnpl.wallets.detail.model

data class BnplWalletDetailTag(
    val backGroundColor: String?,
    val textColor: String?,
    val title: String?,
)
