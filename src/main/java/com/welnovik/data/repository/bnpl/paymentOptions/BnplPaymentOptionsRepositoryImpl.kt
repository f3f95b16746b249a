/*
 * Fetches a wallet's payment options on the IO dispatcher, maps them to domain models on the
 * default dispatcher, and returns the outcome as a Result instead of throwing.
 */
package com.welnovik.data.repository.bnpl.paymentOptions

import com.welnovik.core.network.UnknownException
import com.welnovik.data.dataSource.remote.bnpl.paymentOptions.BnplPaymentOptionsApi
import com.welnovik.data.dataSource.remote.util.SafeApiCall
import com.welnovik.domain.repository.bnpl.paymentOptions.BnplPaymentOptionsRepository
import com.welnovik.domain.repository.bnpl.paymentOptions.model.BnplPaymentOption
import kotlinx.coroutines.withContext
import javax.inject.Inject

class BnplPaymentOptionsRepositoryImpl @Inject constructor(
    val api: BnplPaymentOptionsApi,
    private val safeApiCall: SafeApiCall
) : BnplPaymentOptionsRepository {

    override suspend fun getWalletPaymentOptions(id: String): Result<List<BnplPaymentOption>> =
        withContext(safeApiCall.ioDispatcher) {
            try {
                val dto = api.getWalletPaymentOptions(id = id)
                // Mapping moves to the default dispatcher so the list conversion doesn't occupy an
                // IO thread.
                val result = withContext(safeApiCall.defaultDispatcher) {
                    dto.map { it.toDomainModel() }
                }
                Result.success(result)
            } catch (e: KotlinNullPointerException) {
                Result.failure(UnknownException("خطا در دریافت اطلاعات"))
            } catch (e: Throwable) {
                Result.failure(e)
            }
        }
}
