/*
 * Loads the leaderboard for a slug from the prize repository and replaces the name on each
 * current-user row with the one from the name use case.
 */
package com.welnovik.domain.usecase.prize

import com.welnovik.domain.repository.leaderboard.model.LeaderboardListItem
import com.welnovik.domain.repository.prize.PrizeRepository
import com.welnovik.domain.usecase.core.GetUserNameFamilyUseCase

import javax.inject.Inject

class FetchLeaderboardInfoUseCase @Inject constructor(
    private val repo: PrizeRepository,
    private val getUserNameFamily: GetUserNameFamilyUseCase
) {
    suspend operator fun invoke(slug: String): Result<List<LeaderboardListItem>> {
        // A repository failure returns at once with the same exception, so the name lookup never
        // runs.
        val originalList = repo.fetchUserLeaderboardInfo(slug).getOrElse {
            return Result.failure(it)
        }
        val list = originalList.map {
            // getUserNameFamily runs once per flagged row; other rows pass through unchanged.
            if (it.currentUser) {
                it.copy(
                    name = getUserNameFamily()
                )
            } else it
        }
        return Result.success(list)
    }
}
