/*
 * Implements the invest repository by calling the remote invest API on the IO dispatcher and
 * mapping responses to domain models on the default dispatcher, returning every outcome wrapped in
 * a Result instead of throwing.
 */
package com.welnovik.data.repository.invest

import com.welnovik.core.network.UnknownException
import com.welnovik.data.dataSource.remote.invest.InvestApi
import com.welnovik.data.dataSource.remote.invest.model.InvestVoteDto
import com.welnovik.data.dataSource.remote.util.SafeApiCall
import com.welnovik.domain.repository.invest.InvestRepository
import com.welnovik.domain.repository.invest.model.InvestVote
import com.welnovik.domain.repository.invest.model.PollInformation
import com.welnovik.domain.repository.invest.model.VoteResult
import kotlinx.coroutines.withContext
import javax.inject.Inject

internal class InvestRepositoryImpl @Inject constructor(
    private val api: InvestApi,
    private val safeApiCall: SafeApiCall
) : InvestRepository {

    override suspend fun fetchPolls(): Result<List<PollInformation>> =
        withContext(safeApiCall.ioDispatcher) {
            try {
                val dto = api.fetchVotingInfo()
                // Conversion runs on the default dispatcher, keeping CPU work off the IO pool; an
                // empty response maps to an empty successful list.
                Result.success(withContext(safeApiCall.defaultDispatcher) {
                    dto.map { it.toDomainModel() }
                })
            } catch (nullPointerException: KotlinNullPointerException) {
                // A KotlinNullPointerException from the call or mapping becomes an
                // UnknownException with a fixed user-facing message.
                Result.failure(
                    UnknownException("خطا در دریافت اطلاعات")
                )
            } catch (e: Throwable) {
                // Any other throwable, coroutine cancellation included, is returned as a failure
                // rather than rethrown.
                Result.failure(e)
            }
        }

    override suspend fun postVote(
        uuid: String,
        vote: InvestVote
    ): Result<VoteResult> =
        withContext(safeApiCall.ioDispatcher) {
            try {
                // Sends the vote's name, wrapped in InvestVoteDto, for the given uuid.
                val dto = api.postVote(uuid, InvestVoteDto(vote.name))
                Result.success(withContext(safeApiCall.defaultDispatcher) {
                    dto.toDomainModel()
                })
            } catch (nullPointerException: KotlinNullPointerException) {
                // Same null-pointer handling as fetchPolls.
                Result.failure(
                    UnknownException("خطا در دریافت اطلاعات")
                )
            } catch (e: Throwable) {
                Result.failure(e)
            }
        }
}
