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

        // Only the first payment method is used. An empty list becomes a failed Result,
        // because Result.mapCatching catches the exception.
        return repo.chargeWallet(amount, merchantId)
            .mapCatching { list ->
                list.firstOrNull() ?: throw Exception("Empty response from the server")
            }
    }
}
