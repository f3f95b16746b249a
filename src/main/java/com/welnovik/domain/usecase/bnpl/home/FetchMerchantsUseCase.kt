/*
 * Requests one page of merchants from the BNPL repository, with an optional payment method, and
 * returns the paginated Result unchanged.
 */
package com.welnovik.domain.usecase.bnpl.home

import com.welnovik.domain.repository.bnpl.common.BnplRepository
import com.welnovik.domain.repository.bnpl.common.model.BnplMerchant
import com.welnovik.domain.repository.bnpl.common.model.CredentialPaymentMethods
import com.welnovik.domain.repository.common.model.PaginationList
import javax.inject.Inject

class FetchMerchantsUseCase @Inject constructor(
    private val repo: BnplRepository
) {

    /**
     * A null paymentMethod is forwarded as null, and page and pageSize pass through without range
     * checks.
     */
    suspend operator fun invoke(
        page: Int,
        pageSize: Int,
        paymentMethod: CredentialPaymentMethods?
    ): Result<PaginationList<BnplMerchant>> {
        return repo.fetchMerchants(page, pageSize, paymentMethod)
    }
}
