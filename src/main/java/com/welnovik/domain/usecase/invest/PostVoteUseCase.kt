/*
 * Submits a vote for the given uuid and returns the repository's result unchanged, first logging
 * the uuid and vote name at error level.
 */
package com.welnovik.domain.usecase.invest

import com.welnovik.domain.repository.invest.InvestRepository
import com.welnovik.domain.repository.invest.model.InvestVote
import com.welnovik.domain.repository.invest.model.VoteResult

import io.sentry.android.core.SentryLogcatAdapter

import javax.inject.Inject

class PostVoteUseCase @Inject constructor(
    private val repo: InvestRepository
) {
    suspend operator fun invoke(uuid: String, vote: InvestVote): Result<VoteResult> {
        // This log entry is written on every call, before the outcome is known.
        SentryLogcatAdapter.e("TAG", "invoke: $uuid, ${vote.name}")
        return repo.postVote(uuid, vote)
    }
}
