/*
 * Declares suspending access to purchases, fetched one page at a time, and to the wallets they
 * belong to, with each result wrapped in Result.
 */
package com.welnovik.domain.repository.bnpl.purchase

import com.welnovik.domain.repository.bnpl.purchase.model.BnplPurchase
import com.welnovik.domain.repository.bnpl.purchase.model.PurchaseWallet
import com.welnovik.domain.repository.common.model.PaginationList

interface BnplPurchasesRepository {
    /**
     * page and pageSize select the slice returned as a PaginationList, and walletId may be null.
     */
    suspend fun fetchPurchases(
        page: Int,
        pageSize: Int,
        walletId: String?,
    ): Result<PaginationList<BnplPurchase>>
    suspend fun fetchWallets(): Result<List<PurchaseWallet>>
}
