/*
 * Forwards a wallet id to the repository's settle-all-installments amount lookup and returns its
 * Result<Long> as is, without mapping.
 */
package com.welnovik.domain.usecase.bnpl.wallet.detail

import com.welnovik.domain.repository.bnpl.wallets.detail.BnplWalletDetailRepository
import javax.inject.Inject

class BnplSettleAllAmountUseCase @Inject constructor (
    private val repo: BnplWalletDetailRepository,
) {
    suspend operator fun invoke(walletId: String): Result<Long> {
        return repo.getSettleAllInstallmentsAmount(walletId)
    }
}
