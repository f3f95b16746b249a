/*
 * Loads the merchant detail settings as an immutable list straight from the repository. Unlike the
 * home settings, they are neither sorted nor filtered here.
 */
package com.welnovik.domain.usecase.bnpl.merchant.detail

import com.welnovik.domain.repository.bnpl.merchant.detail.BnplMerchantDetailRepository
import com.welnovik.domain.repository.bnpl.merchant.detail.model.MerchantDetailSetting

import javax.inject.Inject

import kotlinx.collections.immutable.ImmutableList

class MerchantDetailSettingUseCase @Inject constructor(
    private val repo: BnplMerchantDetailRepository
) {
    suspend operator fun invoke(
    ): Result<ImmutableList<MerchantDetailSetting>> {
        return repo.fetchMerchantDetailSetting()
    }
}
