package com.welnovik.domain.usecase.fund

import com.welnovik.domain.repository.fund.FundRepository
import com.welnovik.domain.repository.fund.model.FundAssetUiModel
import com.welnovik.domain.usecase.core.conversion.PersianDateConvertorUseCase

import javax.inject.Inject

/**
 * Use case for fetching assets of a specific fund.
 *
 * This module:
 * - Calls the repository to get fund assets by fund ID.
 * - Converts each asset's `updatedAt` to Persian (Jalali) date.
 * - Handles null `updatedAt` by defaulting to an empty string.
 *
 * Notes:
 * - The conversion uses PersianDateConvertorUseCase.
 * - Returns a Result wrapper to propagate success or failures.
 */
class FetchFundAssetUseCase @Inject constructor(
    private val persianDateConvertorUseCase: PersianDateConvertorUseCase,
    private val fundRepository: FundRepository
) {
    /**
     * A failed Result passes through unconverted; only the success list is mapped.
     */
    suspend operator fun invoke(id: String): Result<List<FundAssetUiModel>> {
        return fundRepository.fetchFundAsset(id)
            .map {
                // Null updatedAt goes in as an empty string, so every item gets the converter's
                // output instead of staying null. Items are replaced by copies.
                it.map { item ->
                    item.copy(
                        // Pass empty string instead of null
                        updatedAt = persianDateConvertorUseCase(
                            item.updatedAt ?: ""
                        )
                    )
                }
            }
    }
}
