/*
 * Declares the remote calls for home-screen items, the fund list and one fund's chart series; the
 * one-shot calls report errors through Result, while funds arrive as a Flow.
 */
package com.welnovik.data.dataSource.remote.home

import com.welnovik.data.dataSource.remote.fund.model.FundChartItemDto
import com.welnovik.data.dataSource.remote.home.model.FundItemDto
import com.welnovik.data.dataSource.remote.home.model.HomeItemDto
import kotlinx.coroutines.flow.Flow

interface HomeRemoteDataSource {
    suspend fun fetchHome(): Result<List<HomeItemDto>>
    fun fetchFunds(): Flow<List<FundItemDto>>

    suspend fun fetchFundChartById(
        fundId: String,
        timeInterval: String,
        timeIntervalType: String,
    ): Result<List<FundChartItemDto>>
}
