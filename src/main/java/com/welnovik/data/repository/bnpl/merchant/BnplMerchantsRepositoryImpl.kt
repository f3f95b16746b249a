/*
 * Loads the BNPL screen settings from the merchants API and maps them into domain models wrapped
 * in a Result, so callers get failures as values instead of thrown exceptions.
 */
package com.welnovik.data.repository.bnpl.merchant

import com.welnovik.core.network.UnknownException
import com.welnovik.data.dataSource.remote.bnpl.merchant.BnplMerchantsApi
import com.welnovik.data.dataSource.remote.util.SafeApiCall
import com.welnovik.domain.repository.bnpl.common.model.BnplHomeSetting
import com.welnovik.domain.repository.bnpl.merchant.BnplMerchantsRepository
import javax.inject.Inject
import kotlin.KotlinNullPointerException
import kotlinx.coroutines.withContext

class BnplMerchantsRepositoryImpl @Inject constructor(
    private val api: BnplMerchantsApi,
    private val safeApiCall: SafeApiCall,
) : BnplMerchantsRepository {
    override suspend fun fetchSettings(): Result<List<BnplHomeSetting>> =
        withContext(safeApiCall.ioDispatcher) {
            try {
                val dto = api.fetchScreenSettings()
                // The network call runs on the IO dispatcher, and only the list mapping switches
                // to the default dispatcher. An empty items list yields a successful empty result.
                val mapped = withContext(safeApiCall.defaultDispatcher) {
                    dto.items.map { it.toDomainModel() }
                }

                Result.success(mapped)
            } catch (_: KotlinNullPointerException) {
                // This catch must come before the Throwable catch, which would otherwise take the
                // null-pointer case. It replaces that exception with an UnknownException carrying
                // a fixed message.
                Result.failure(UnknownException("خطا در دریافت اطلاعات"))
            } catch (e: Throwable) {
                Result.failure(e)
            }
        }
}
