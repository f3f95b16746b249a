/*
 * Implements the remote home calls by passing each one to HomeApi and running the network work off
 * the caller's thread. Both suspend calls switch to the injected IO dispatcher and turn any thrown
 * exception into a failed Result, so callers branch on the result instead of catching.
 */
package com.welnovik.data.dataSource.remote.home

import com.welnovik.data.dataSource.di.IoDispatcher
import com.welnovik.data.dataSource.remote.fund.model.FundChartItemDto
import com.welnovik.data.dataSource.remote.home.model.FundItemDto
import com.welnovik.data.dataSource.remote.home.model.HomeItemDto
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

class HomeRemoteDataSourceImpl @Inject constructor(
    private val homeApi: HomeApi,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : HomeRemoteDataSource {

    override suspend fun fetchHome(): Result<List<HomeItemDto>> =
        withContext(ioDispatcher) { runCatching { homeApi.fetchHome() } }

    /**
     * Cold flow: every collection sends a new request and emits exactly one list; a failed request
     * throws into the collector instead of becoming a Result.
     */
    override fun fetchFunds(): Flow<List<FundItemDto>> = flow {
        emit(homeApi.fetchFunds())
    }.flowOn(Dispatchers.IO)

    override suspend fun fetchFundChartById(
        fundId: String,
        timeInterval: String,
        timeIntervalType: String,
    ): Result<List<FundChartItemDto>> =
        withContext(ioDispatcher) {
            runCatching {
                homeApi.fetchFundChartById(
                    fundId = fundId,
                    timeInterval = timeInterval,
                    timeIntervalType = timeIntervalType,
                )
            }
        }
}
