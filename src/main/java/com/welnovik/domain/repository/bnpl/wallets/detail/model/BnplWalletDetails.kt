/*
 * Holds a single wallet's details, and every field is nullable, so each consumer must supply its
 * own fallback; credit amounts are Long, while the installment count is Int.
 */
package com.welnovik.domain.repository.bnpl.wallets.detail.model

import com.welnovik.domain.repository.bnpl.common.model.BnplWalletStatus
import com.welnovik.domain.repository.bnpl.common.model.CredentialPaymentMethods
import kotlinx.collections.immutable.ImmutableList

data class BnplWalletDetails(
    val id: String?,
    val color: String?,
    val expiresAt: String?,
    val grantedCredit: Long?,
    val availableCredit: Long?,
    val frozenCredit: Long?,
    val installments: Int?,
    val logo: String?,
    val planType: CredentialPaymentMethods?,
    val status: BnplWalletStatus?,
    val tags: ImmutableList<BnplWalletDetailTag>?,
    val title: String?,
)
