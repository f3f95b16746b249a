/*
 * Defines the remote prize operations as suspend calls that return a Result. Failed network or
 * HTTP calls therefore reach callers as values instead of thrown exceptions.
 */
package com.welnovik.data.dataSource.remote.prize

import com.welnovik.data.dataSource.remote.prize.model.LeaderboardInfoDto
import com.welnovik.data.dataSource.remote.prize.model.LeaderboardSettingDto
import com.welnovik.data.dataSource.remote.prize.model.RedeemVoucherDto
import com.welnovik.data.dataSource.remote.util.model.ListDto

interface PrizeRemoteDataSource {

    /**
     * Takes only the raw code; building the request body is left to the implementation.
     */
    suspend fun redeemVoucher(
        voucherCode: String,
    ): Result<RedeemVoucherDto>

    suspend fun fetchUserLeaderboardInfo(
        slug: String,
    ): Result<ListDto<LeaderboardInfoDto>>

    suspend fun fetchLeaderboardSettings(
        slug: String,
    ): Result<ListDto<LeaderboardSettingDto>>
}
