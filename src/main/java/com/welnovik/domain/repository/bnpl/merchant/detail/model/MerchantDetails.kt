/*
 * Holds one merchant's details as an immutable value: only id and hasChargeWallet must be given,
 * and every other field except minChargeableCredit may be null.
 */
package com.welnovik.domain.repository.bnpl.merchant.detail.model

import com.welnovik.domain.repository.bnpl.common.model.CredentialPaymentMethods
import com.welnovik.domain.repository.bnpl.common.model.ShoppingTypes
import com.welnovik.domain.repository.common.model.ActionDetails

import kotlinx.collections.immutable.ImmutableList

data class MerchantDetails(
    val id: String,
    val topImage: String?,
    val logo: String?,
    val title: String?,
    val category: ImmutableList<String>?,
    val shoppingType: ShoppingTypes?,
    val actionDetails: ActionDetails?,
    val paymentMethod: CredentialPaymentMethods?,
    val hasChargeWallet: Boolean,
    val minChargeableCredit: Long = 0,
)
