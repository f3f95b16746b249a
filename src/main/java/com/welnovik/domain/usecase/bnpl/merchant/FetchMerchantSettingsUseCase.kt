/*
 * Loads the BNPL home settings from the merchants repository and sorts them by ascending priority.
 * A failed Result passes through map untouched.
 */
package com.welnovik.domain.usecase.bnpl.merchant

import com.welnovik.domain.repository.bnpl.common.model.BnplHomeSetting
import com.welnovik.domain.repository.bnpl.merchant.BnplMerchantsRepository

import javax.inject.Inject

class FetchMerchantSettingsUseCase @Inject constructor(
    private val repo: BnplMerchantsRepository
) {
    suspend fun invoke(): Result<List<BnplHomeSetting>> {
        // Sorting is stable, so settings with equal priority keep the order the repository
        // returned them in.
        return repo.fetchSettings()
            .map { list ->
                list.sortedBy { it.priority }
            }
    }
}
