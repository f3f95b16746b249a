/*
 * Fetches the chargeable settings for one merchant by id. It returns the repository's Result as
 * is, with no mapping or validation of merchantId.
 */
package com.welnovik.domain.usecase.bnpl.merchant.detail

import com.welnovik.domain.repository.bnpl.merchant.detail.BnplMerchantDetailRepository
import com.welnovik.domain.repository.bnpl.merchant.detail.model.ChargeableMerchantSetting

import javax.inject.Inject

class FetchBnplChargeableMerchantSettings @Inject constructor(
    private val repo: BnplMerchantDetailRepository
) {
    suspend operator fun invoke(merchantId: String): Result<ChargeableMerchantSetting> {
        return repo.fetchChargeableSettings(merchantId)
    }
}
