/*
 * Adapts remote prize and leaderboard responses into domain models. Each method calls the data
 * source, then converts only the success value, so errors reach callers unchanged.
 */
package com.welnovik.data.repository.prize

import com.welnovik.data.dataSource.remote.prize.PrizeRemoteDataSource
import com.welnovik.domain.repository.leaderboard.model.LeaderboardListItem
import com.welnovik.domain.repository.leaderboard.model.LeaderboardSettingItem
import com.welnovik.domain.repository.prize.PrizeRepository
import com.welnovik.domain.repository.prize.model.RedeemVoucherUiModel
import javax.inject.Inject

internal class PrizeRepositoryImpl @Inject constructor(
    private val remoteDataSource: PrizeRemoteDataSource
) : PrizeRepository {

    /**
     * Result.map skips the transform on failure. If asUiModel throws, the exception propagates and
     * is not wrapped.
     */
    override suspend fun redeemVoucher(voucherCode: String): Result<RedeemVoucherUiModel> =
        remoteDataSource.redeemVoucher(voucherCode)
            .map { dto -> dto.asUiModel() }

    /**
     * Items keep the order the remote response gives them.
     */
    override suspend fun fetchUserLeaderboardInfo(slug: String): Result<List<LeaderboardListItem>> =
        remoteDataSource.fetchUserLeaderboardInfo(slug).map { res ->
            res.items.map { item -> item.toDomainModel() }
        }

    /**
     * Items whose conversion yields null are dropped, and the rest are sorted by ascending
     * priority. For example, priorities 3, 1, 2 become 1, 2, 3, and equal priorities keep their
     * original order.
     */
    override suspend fun fetchLeaderboardSettings(slug: String): Result<List<LeaderboardSettingItem>> =
        remoteDataSource.fetchLeaderboardSettings(slug).map { res ->
            res.items.mapNotNull { item -> item.toDomainModel() }.sortedBy { model -> model.priority }
        }
}
