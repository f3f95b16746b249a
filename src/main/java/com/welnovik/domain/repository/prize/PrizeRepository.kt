/*
 * Declares the suspend contract for loading leaderboard settings and a user's leaderboard entries
 * by slug, and for redeeming a voucher code, each answered as a Result.
 */
package com.welnovik.domain.repository.prize

import com.welnovik.domain.repository.leaderboard.model.LeaderboardListItem
import com.welnovik.domain.repository.leaderboard.model.LeaderboardSettingItem
import com.welnovik.domain.repository.prize.model.RedeemVoucherUiModel

interface PrizeRepository {
    suspend fun fetchLeaderboardSettings(slug: String): Result<List<LeaderboardSettingItem>>
    suspend fun fetchUserLeaderboardInfo(slug: String): Result<List<LeaderboardListItem>>
    suspend fun redeemVoucher(voucherCode: String): Result<RedeemVoucherUiModel>
}
