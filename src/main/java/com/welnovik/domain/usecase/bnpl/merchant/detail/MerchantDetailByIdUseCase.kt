/*
 * Looks up one merchant's details by id and hands back the repository's Result unchanged. The id
 * is not checked before the call.
 */
package com.welnovik.domain.usecase.bnpl.merchant.detail

import com.welnovik.domain.repository.bnpl.merchant.detail.BnplMerchantDetailRepository
import com.welnovik.domain.repository.bnpl.merchant.detail.model.MerchantDetails

import javax.inject.Inject

class MerchantDetailByIdUseCase @Inject constructor(
    private val repo: BnplMerchantDetailRepository
) {
    suspend operator fun invoke(id: String): Result<MerchantDetails> {
        return repo.getMerchantDetail(id)
    }
}
