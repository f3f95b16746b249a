/*
 * Returns the purchase wallets exactly as the purchases repository gives them, including any
 * failure, with no further processing.
 */
package com.welnovik.domain.usecase.bnpl.purchase

import com.welnovik.domain.repository.bnpl.purchase.BnplPurchasesRepository
import com.welnovik.domain.repository.bnpl.purchase.model.PurchaseWallet
import javax.inject.Inject

public class FetchPurchaseWalletsUseCase @Inject constructor(
    private val repo: BnplPurchasesRepository
) {
    public suspend operator fun invoke(): Result<List<PurchaseWallet>> {
        return repo.fetchWallets()
    }
}
