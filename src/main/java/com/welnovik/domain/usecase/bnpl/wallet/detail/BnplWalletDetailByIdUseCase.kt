/*
 * Fetches one wallet's details by id from the wallet detail repository, returning its Result
 * straight through with no mapping of data or errors.
 */
package com.welnovik.domain.usecase.bnpl.wallet.detail

import com.welnovik.domain.repository.bnpl.wallets.detail.BnplWalletDetailRepository
import com.welnovik.domain.repository.bnpl.wallets.detail.model.BnplWalletDetails
import javax.inject.Inject

class BnplWalletDetailByIdUseCase @Inject constructor(
    val repo: BnplWalletDetailRepository,
) {
    suspend operator fun invoke(id:String): Result<BnplWalletDetails> =
        repo.getBnplWalletDetailById(id)
}
