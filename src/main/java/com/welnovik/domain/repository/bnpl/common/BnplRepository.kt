/*
 * Declares three suspend BNPL operations, a whitelist check and two paged fetches, each wrapping
 * its outcome in a Result.
 */
package com.welnovik.domain.repository.bnpl.common

import com.welnovik.domain.repository.bnpl.common.model.BnplMerchant
import com.welnovik.domain.repository.bnpl.common.model.CredentialPaymentMethods
import com.welnovik.domain.repository.bnpl.common.model.IncredibleItem
import com.welnovik.domain.repository.common.model.PaginationList

interface BnplRepository {
    suspend fun isUserWhitelisted(): Result<Boolean>
    suspend fun fetchIncredibleItems(page: Int, pageSize: Int): Result<List<IncredibleItem>>
    /**
     * Both filters default to null so callers may omit them; this fetch alone returns a
     * PaginationList rather than a plain List.
     */
    suspend fun fetchMerchants(
        page: Int,
        pageSize: Int,
        paymentMethod: CredentialPaymentMethods? = null,
        categoryId: Int? = null,
    ): Result<PaginationList<BnplMerchant>>
}
