/*
 * Forwards a paged merchant request to the repository, optionally narrowed to one category, and
 * returns its Result unchanged.
 */
package com.welnovik.domain.usecase.bnpl.merchant.categories

import com.welnovik.domain.repository.bnpl.common.BnplRepository
import com.welnovik.domain.repository.bnpl.common.model.BnplMerchant
import com.welnovik.domain.repository.common.model.PaginationList

import javax.inject.Inject

class BnplMerchantsByCategoryUseCase @Inject constructor(
    private val repo: BnplRepository
) {
    suspend operator fun invoke(
        page: Int,
        pageSize: Int,
        catId: Int? = null
    ): Result<PaginationList<BnplMerchant>> {
        // catId defaults to null and is handed on as categoryId as it is. page and pageSize are
        // not checked here.
        return repo.fetchMerchants(page, pageSize, categoryId = catId)
    }
}
