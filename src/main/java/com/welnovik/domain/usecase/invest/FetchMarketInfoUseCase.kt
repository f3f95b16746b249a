/*
 * Fetches market info from the fund repository and converts each item with toInvestMarketInfo,
 * while a failed result passes through unchanged.
 */
package com.welnovik.domain.usecase.invest

import com.welnovik.domain.repository.fund.FundRepository
import com.welnovik.domain.repository.invest.model.InvestMarketInfo
import javax.inject.Inject

class FetchMarketInfoUseCase @Inject constructor(private val repo: FundRepository) {
    suspend operator fun invoke(): Result<List<InvestMarketInfo>> {
        val result = repo.fetchMarketInfo()
        return result.map { marketInfo ->
            marketInfo.map { it.toInvestMarketInfo() }
        }
    }
}
