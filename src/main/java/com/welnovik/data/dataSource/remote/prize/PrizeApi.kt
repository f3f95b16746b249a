/*
 * Declares the Retrofit endpoints for redeeming a voucher and reading leaderboard entries and
 * settings. Paths start with a slash, so Retrofit resolves them against the host root of the base
 * URL and drops any path the base URL carries.
 */
package com.welnovik.data.dataSource.remote.prize

import com.welnovik.data.dataSource.remote.prize.model.LeaderboardInfoDto
import com.welnovik.data.dataSource.remote.prize.model.LeaderboardSettingDto
import com.welnovik.data.dataSource.remote.prize.model.RedeemVoucherCodeBody
import com.welnovik.data.dataSource.remote.prize.model.RedeemVoucherDto
import com.welnovik.data.dataSource.remote.util.model.ListDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface PrizeApi {

    /**
     * The body is serialized by the configured converter. A non-2xx response makes this suspend
     * call throw instead of returning.
     */
    @POST("/prize/api/v1/voucher/redeem/")
    suspend fun redeemVoucher(
        @Body body: RedeemVoucherCodeBody,
    ): RedeemVoucherDto

    @GET("/prize/api/v1/leaderboard/{slug}/")
    suspend fun fetchUserLeaderboardInfo(
        @Path("slug") slug: String,
    ): ListDto<LeaderboardInfoDto>

    /**
     * The slug is joined to "leaderboard-" inside one path segment, so slug "weekly" requests
     * /general/api/v1/settings/leaderboard-weekly/.
     */
    @GET("/general/api/v1/settings/leaderboard-{slug}/")
    suspend fun fetchLeaderboardSettings(
        @Path("slug") slug: String,
    ): ListDto<LeaderboardSettingDto>
}
