/*
 * Declares suspend calls that fetch one merchant's details, the merchant detail settings and a
 * merchant's chargeable settings, plus a wallet charge call; each wraps its outcome in a Kotlin
 * Result.
 */
package com.welnovik.domain.repository.bnpl.merchant.detail

import com.welnovik.domain.repository.bnpl.merchant.detail.model.BnplPaymentMethod
import com.welnovik.domain.repository.bnpl.merchant.detail.model.ChargeableMerchantSetting
import com.welnovik.domain.repository.bnpl.merchant.detail.model.MerchantDetailSetting
import com.welnovik.domain.repository.bnpl.merchant.detail.model.MerchantDetails

import kotlinx.collections.immutable.ImmutableList

interface BnplMerchantDetailRepository {
    suspend fun getMerchantDetail(merchantId: String): Result<MerchantDetails>
    suspend fun fetchMerchantDetailSetting(): Result<ImmutableList<MerchantDetailSetting>>
    /**
     * No unit is stated for the Long amount; success yields a list of BnplPaymentMethod entries.
     */
    suspend fun chargeWallet(amount: Long, merchantId: String): Result<List<BnplPaymentMethod>>
    suspend fun fetchChargeableSettings(merchantId: String): Result<ChargeableMerchantSetting>
}
