package com.welnovik.domain.usecase.bnpl.merchant.detail

import com.welnovik.domain.repository.bnpl.merchant.detail.BnplMerchantDetailRepository
import com.welnovik.domain.repository.bnpl.merchant.detail.model.BnplPaymentMethod

import javax.inject.Inject

class ChargeWalletUseCase @Inject constructor(
    private val repo: BnplMerchantDetailRepository
) {
    suspend operator fun invoke(
        amount: Long,
        merchantId: String
    ): Result<BnplPaymentMethod> {

        // Only the first payment method is used. An empty list throws out of invoke rather than
        // becoming a failed Result, because Result.map rethrows.
        return repo.chargeWallet(amount, merchantId)
            .map { list ->
                list.firstOrNull() ?: throw Exception("Empty response from the server")
            }
    }
}
