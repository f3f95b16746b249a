/*
 * Implements the prize data source by forwarding each call to PrizeApi on the injected IO
 * dispatcher. runCatching turns any exception from the request into Result.failure, and successful
 * DTOs are returned unchanged.
 */
package com.welnovik.data.dataSource.remote.prize

import com.welnovik.data.dataSource.di.IoDispatcher
import com.welnovik.data.dataSource.remote.prize.model.LeaderboardInfoDto
import com.welnovik.data.dataSource.remote.prize.model.LeaderboardSettingDto
import com.welnovik.data.dataSource.remote.prize.model.RedeemVoucherCodeBody
import com.welnovik.data.dataSource.remote.prize.model.RedeemVoucherDto
import com.welnovik.data.dataSource.remote.util.model.ListDto
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class PrizeRemoteDataSourceImpl @Inject constructor(
    private val prizeApi: PrizeApi,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : PrizeRemoteDataSource {

    override suspend fun redeemVoucher(
        voucherCode: String,
    ): Result<RedeemVoucherDto> {
        val redeemVoucherCodeBody = RedeemVoucherCodeBody(voucherCode)
        // withContext suspends the caller until the request finishes on the IO dispatcher and
        // returns the block's Result.
        return withContext(ioDispatcher) {
            // runCatching sits inside withContext, so HTTP errors and I/O failures become a failed
            // Result rather than propagating.
            runCatching { prizeApi.redeemVoucher(redeemVoucherCodeBody) }
        }
    }

    override suspend fun fetchUserLeaderboardInfo(
        slug: String,
    ): Result<ListDto<LeaderboardInfoDto>> = withContext(ioDispatcher) {
        // The same dispatcher-and-runCatching pattern applies here. The ListDto is passed through
        // without unwrapping its items.
        runCatching { prizeApi.fetchUserLeaderboardInfo(slug) }
    }

    override suspend fun fetchLeaderboardSettings(
        slug: String,
    ): Result<ListDto<LeaderboardSettingDto>> = withContext(ioDispatcher) {
        runCatching { prizeApi.fetchLeaderboardSettings(slug) }
    }
}
