/*
 * Contract for home-screen data; each suspend call returns its list wrapped in Result, so failures
 * come back as values.
 */
package com.welnovik.domain.repository.home

import com.welnovik.domain.repository.fund.model.FundChartItemUiModel
import com.welnovik.domain.repository.home.model.FundItemUiModel
import com.welnovik.domain.repository.home.model.HomeItemDtoInfoUiModel
import kotlinx.coroutines.flow.Flow

interface HomeRepository {
    suspend fun fetchHome(): Result<List<HomeItemDtoInfoUiModel>>
    /**
     * Neither suspending nor wrapped in Result; each new fund list arrives as a Flow emission.
     */
    fun fetchFunds(): Flow<List<FundItemUiModel>>
    suspend fun fetchFundChartById(
        fundId: String,
        timeInterval: String,
        timeIntervalType: String,
    ): Result<List<FundChartItemUiModel>>
}
