/*
 * Retrofit endpoints for purchases: a paged purchase list that can be filtered by wallet, and the
 * list of wallets offered as that filter.
 */
package com.welnovik.data.dataSource.remote.bnpl.purchase

import com.welnovik.data.dataSource.remote.bnpl.purchase.model.BnplPurchaseDto
import com.welnovik.data.dataSource.remote.bnpl.purchase.model.PurchaseWalletDto
import com.welnovik.data.dataSource.remote.util.model.ListDto
import com.welnovik.data.dataSource.remote.util.model.PaginationListDto
import retrofit2.http.GET
import retrofit2.http.Query

interface BnplPurchasesApi {

    /**
     * Retrofit drops a null walletId from the query, so the purchases are then not filtered by
     * wallet.
     */
    @GET("/cf/api/v1/purchase/")
    suspend fun fetchPurchases(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("wallet_id") walletId: String?,
    ): PaginationListDto<BnplPurchaseDto>

    @GET("/cf/api/v1/wallet/filter/")
    suspend fun fetchWallets(): ListDto<PurchaseWalletDto>

}
