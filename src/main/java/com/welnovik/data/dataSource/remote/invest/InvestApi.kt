/*
 * Declares the Retrofit endpoints for investment polls: one lists the active polls, and the other
 * posts a vote to the poll picked by its identifier.
 */
package com.welnovik.data.dataSource.remote.invest

import com.welnovik.data.dataSource.remote.invest.model.InvestVoteDto
import com.welnovik.data.dataSource.remote.invest.model.PollInformationDto
import com.welnovik.data.dataSource.remote.invest.model.VoteResultDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface InvestApi {

    @GET("market/api/v1/vote/active/")
    suspend fun fetchVotingInfo(): List<PollInformationDto>

    /**
     * The uuid fills the path segment, and the vote is serialized as the JSON request body.
     */
    @POST("market/api/v1/vote/{uuid}/")
    suspend fun postVote(
        @Path("uuid") uuid: String,
        @Body vote: InvestVoteDto
    ): VoteResultDto
}
