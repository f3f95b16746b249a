/*
 * Declares suspending wallet-detail lookups, and each one wraps its value in a Result, so callers
 * handle failure through that Result.
 */
package com.welnovik.domain.repository.bnpl.wallets.detail

import com.welnovik.domain.repository.bnpl.wallets.detail.model.BnplWalletDetailSetting
import com.welnovik.domain.repository.bnpl.wallets.detail.model.BnplWalletDetails
import kotlinx.collections.immutable.ImmutableList

interface BnplWalletDetailRepository {
    suspend fun fetchBnplWalletDetailsSettings(): Result<ImmutableList<BnplWalletDetailSetting>>
    suspend fun getBnplWalletDetailById(id: String): Result<BnplWalletDetails>
    suspend fun getSettleAllInstallmentsAmount(walletId: String): Result<Long>
    /**
     * The handler may be null even when the call succeeds.
     */
    suspend fun getSettleAllInstallmentsHandler(walletId: String): Result<String?>
}
