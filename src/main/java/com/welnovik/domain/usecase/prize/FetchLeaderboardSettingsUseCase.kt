/*
 * Passes the slug straight to the prize repository for leaderboard settings and returns its Result
 * unchanged, failures included.
 */
package com.welnovik.domain.usecase.prize

import com.welnovik.domain.repository.leaderboard.model.LeaderboardSettingItem
import com.welnovik.domain.repository.prize.PrizeRepository

import javax.inject.Inject

class FetchLeaderboardSettingsUseCase @Inject constructor(
    private val repo: PrizeRepository
) {
    suspend operator fun invoke(slug: String): Result<List<LeaderboardSettingItem>> {
        return repo.fetchLeaderboardSettings(slug)
    }
}
