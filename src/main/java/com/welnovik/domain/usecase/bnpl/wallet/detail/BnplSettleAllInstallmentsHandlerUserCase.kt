/*
 * Forwards a wallet id to the repository's settle-all-installments handler lookup; success may
 * carry a null string, which callers must handle.
 */
package com.welnovik.domain.usecase.bnpl.wallet.detail

import com.welnovik.domain.repository.bnpl.wallets.detail.BnplWalletDetailRepository
import javax.inject.Inject

class BnplSettleAllInstallmentsHandlerUserCase @Inject constructor (
    private val repo: BnplWalletDetailRepository,
) {
    suspend operator fun invoke(walletId: String): Result<String?> {
        return repo.getSettleAllInstallmentsHandler(walletId)
    }
}
