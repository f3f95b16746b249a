/*
 * Contract for loading polls and posting a vote keyed by a uuid; both calls suspend and return
 * their outcome wrapped in a Result.
 */
package com.welnovik.domain.repository.invest

import com.welnovik.domain.repository.invest.model.InvestVote
import com.welnovik.domain.repository.invest.model.PollInformation
import com.welnovik.domain.repository.invest.model.VoteResult

interface InvestRepository {
    suspend fun fetchPolls(): Result<List<PollInformation>>
    suspend fun postVote(uuid: String, vote: InvestVote): Result<VoteResult>
}
