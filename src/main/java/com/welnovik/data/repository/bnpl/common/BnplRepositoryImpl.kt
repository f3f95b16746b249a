/*
 * Implements BnplRepository by calling BnplApi on the IO dispatcher, then mapping the returned
 * DTOs into domain models on the default dispatcher. Each method wraps its work in runCatching, so
 * any thrown exception becomes a failed Result. A KotlinNullPointerException is caught first and
 * becomes an UnknownException failure with a fixed message.
 */
package com.welnovik.data.repository.bnpl.common

import com.welnovik.core.network.UnknownException
import com.welnovik.data.dataSource.remote.bnpl.common.BnplApi
import com.welnovik.data.dataSource.remote.util.SafeApiCall
import com.welnovik.domain.repository.bnpl.common.BnplRepository
import com.welnovik.domain.repository.bnpl.common.model.BnplMerchant
import com.welnovik.domain.repository.bnpl.common.model.CredentialPaymentMethods
import com.welnovik.domain.repository.bnpl.common.model.IncredibleItem
import com.welnovik.domain.repository.common.model.PaginationList
import javax.inject.Inject
import kotlin.KotlinNullPointerException
import kotlinx.coroutines.withContext

class BnplRepositoryImpl @Inject constructor(
    private val bnplApi: BnplApi,
    private val safeApiCall: SafeApiCall
) : BnplRepository {
    override suspend fun fetchIncredibleItems(
        page: Int, pageSize: Int
    ): Result<List<IncredibleItem>> = withContext(safeApiCall.ioDispatcher) {
        runCatching {
            // The inner try sits inside runCatching so that a KotlinNullPointerException is caught
            // here instead of reaching runCatching. The labelled return then leaves the outer
            // withContext with the UnknownException failure directly.
            try {
                val dto = bnplApi.fetchIncredibleItems(page, pageSize)
                // DTO-to-domain mapping is moved off the IO dispatcher and onto the default
                // dispatcher.
                withContext(safeApiCall.defaultDispatcher) {
                    dto.items.map { it.toDomainModel() }
                }
            } catch (e: KotlinNullPointerException) {
                // A missing response body is reported as a generic fetch error.
                return@withContext Result.failure(UnknownException("\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a"))
            }
        }
    }

    override suspend fun fetchMerchants(
        page: Int,
        pageSize: Int,
        paymentMethod: CredentialPaymentMethods?,
        categoryId: Int?
    ): Result<PaginationList<BnplMerchant>> = withContext(safeApiCall.ioDispatcher) {
        runCatching {
            try {
                val response =
                    bnplApi.fetchMerchants(page, pageSize, paymentMethod?.name, categoryId)

                withContext(safeApiCall.defaultDispatcher) {
                    // The page metadata is mapped along with the items, so the returned
                    // PaginationList carries both.
                    PaginationList(
                        items = response.items.map { it.toDomainModel() },
                        metadata = response.metadata.toDomainModel()
                    )
                }
            } catch (e: KotlinNullPointerException) {
                return@withContext Result.failure(UnknownException("\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a"))
            }
        }
    }

    override suspend fun isUserWhitelisted(): Result<Boolean> = withContext(safeApiCall.ioDispatcher) {
        runCatching {
            try {
                val dto = bnplApi.isUserWhitelisted()
                withContext(safeApiCall.defaultDispatcher) {
                    // Comparing to true turns a null status into false, so a status of null or
                    // false both yield not whitelisted.
                    dto.status == true
                }
            } catch (e: KotlinNullPointerException) {
                return@withContext Result.failure(UnknownException("\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a"))
            }
        }
    }
}
