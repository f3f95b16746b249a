/*
 * Fetches one fund's detail and, on success, converts its dates to Persian form, while a failed
 * Result passes through unchanged. The top-level updatedAt uses the converter's default patterns,
 * but the nested user asset date is parsed as yyyy-MM-dd.
 */
package com.welnovik.domain.usecase.fund

import com.welnovik.domain.repository.fund.FundRepository
import com.welnovik.domain.repository.fund.model.FundDetailUiModel
import com.welnovik.domain.repository.fund.model.FundUserAssetInfoUiModel
import com.welnovik.domain.usecase.core.conversion.PersianDateConvertorUseCase

import javax.inject.Inject

class FetchFundDetailUseCase @Inject constructor(
    private val fundRepository: FundRepository,
    private val persianDateConvertorUseCase: PersianDateConvertorUseCase
) {
    suspend operator fun invoke(id: String): Result<FundDetailUiModel> {
        return fundRepository.fetchFundDetailById(id)
            .map {
                convertDatesToPersian(it)
            }
    }

    private fun convertDatesToPersian(info: FundDetailUiModel): FundDetailUiModel {
        return info.copy(
            updatedAt = info.updatedAt?.let {
                persianDateConvertorUseCase(it)
            },
            userAssetInfo = info.userAssetInfo?.let { userAssetInfo: FundUserAssetInfoUiModel ->
                userAssetInfo.copy(
                    updatedAt = userAssetInfo.updatedAt?.let {
                        // Explicit input and output patterns are passed only for this nested date.
                        persianDateConvertorUseCase(
                            isoDate = it,
                            inputPattern = "yyyy-MM-dd",
                            outputPattern = "Y/m/d"
                        )
                    }
                )
            }
        )
    }
}
