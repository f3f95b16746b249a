/*
 * Fetches the cards from the API on the IO dispatcher, converts each item to a domain model on the
 * default dispatcher, and returns the list or any thrown error as a Result.
 */
package com.welnovik.data.repository.bnpl.wallet

import com.welnovik.core.network.UnknownException
import com.welnovik.data.dataSource.remote.bnpl.wallets.BnplCardsApi
import com.welnovik.data.dataSource.remote.util.SafeApiCall
import com.welnovik.domain.repository.bnpl.common.model.BnplCard
import com.welnovik.domain.repository.bnpl.wallets.BnplCardsRepository
import javax.inject.Inject
import kotlin.KotlinNullPointerException
import kotlinx.coroutines.withContext

class BnplCardsRepositoryImpl @Inject constructor(
    val api: BnplCardsApi,
    private val safeApiCall: SafeApiCall
) : BnplCardsRepository {

    override suspend fun fetchCards(owned: Boolean): Result<List<BnplCard>> {
        // The try block covers both the request and the mapping, so neither throws to the caller.
        return withContext(safeApiCall.ioDispatcher) {
            try {
                val result = api.fetchCards(owned)
                // An empty response maps to an empty list, which is still returned as success.
                val mapped = withContext(safeApiCall.defaultDispatcher) {
                    result.map { dto -> dto.toDomainModel() }
                }
                Result.success(mapped)
            } catch (e: KotlinNullPointerException) {
                Result.failure(UnknownException("خطا در دریافت اطلاعات"))
            } catch (e: Throwable) {
                Result.failure(e)
            }
        }
    }
}
