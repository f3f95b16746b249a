/*
 * Fetches paged purchases and the purchase wallets from the remote API and returns them as domain
 * models inside a Result. Each call makes the request on the injected SafeApiCall's io dispatcher
 * and maps on its default dispatcher. An exception in either step yields a failed Result, with
 * KotlinNullPointerException replaced by UnknownException.
 */
package com.welnovik.data.repository.bnpl.purchase

import com.welnovik.core.network.UnknownException
import com.welnovik.data.dataSource.remote.bnpl.purchase.BnplPurchasesApi
import com.welnovik.data.dataSource.remote.util.SafeApiCall
import com.welnovik.domain.repository.bnpl.purchase.BnplPurchasesRepository
import com.welnovik.domain.repository.bnpl.purchase.model.BnplPurchase
import com.welnovik.domain.repository.bnpl.purchase.model.PurchaseWallet
import com.welnovik.domain.repository.common.model.PaginationList
import javax.inject.Inject
import kotlin.KotlinNullPointerException
import kotlinx.coroutines.withContext

class BnplPurchasesRepositoryImpl @Inject constructor(
    private val api: BnplPurchasesApi,
    private val safeApiCall: SafeApiCall
) : BnplPurchasesRepository {

    override suspend fun fetchPurchases(
        page: Int,
        pageSize: Int,
        walletId: String?
    ): Result<PaginationList<BnplPurchase>> = withContext(safeApiCall.ioDispatcher) {
        // A throwing request becomes a failure that skips mapCatching, and recoverCatching
        // rethrows, so the Result stays failed and only its exception may change.
        runCatching {
            api.fetchPurchases(page, pageSize, walletId)
        }.mapCatching { wrapper ->
            withContext(safeApiCall.defaultDispatcher) {
                PaginationList(
                    items = wrapper.items.map { it.toDomainModel() },
                    metadata = wrapper.metadata.toDomainModel()
                )
            }
        }.recoverCatching { throwable ->
            throw when (throwable) {
                is KotlinNullPointerException -> UnknownException("خطا در دریافت اطلاعات")
                else -> throwable
            }
        }
    }

    override suspend fun fetchWallets(): Result<List<PurchaseWallet>> = withContext(safeApiCall.ioDispatcher) {
        runCatching {
            api.fetchWallets()
        }.mapCatching { wrapper ->
            withContext(safeApiCall.defaultDispatcher) {
                // Only the wrapper's items are mapped and returned, as a plain list with no
                // pagination.
                wrapper.items.map { it.toDomainModel() }
            }
        }.recoverCatching { throwable ->
            throw when (throwable) {
                is KotlinNullPointerException -> UnknownException("خطا در دریافت اطلاعات")
                else -> throwable
            }
        }
    }
}
