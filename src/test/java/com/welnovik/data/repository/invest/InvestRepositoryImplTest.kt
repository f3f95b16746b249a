/*
 * Builds InvestRepositoryImpl straight on a Retrofit InvestApi and a SafeApiCall, with no separate
 * data source class between them. It runs the repository against StubBackend under plain JUnit.
 * The single test depends on order: the vote is posted for the first poll that fetchPolls returns,
 * so the poll list must be read before voting.
 */
package com.welnovik.data.repository.invest

import com.welnovik.data.dataSource.di.NetworkModule
import com.welnovik.data.dataSource.remote.invest.InvestApi
import com.welnovik.data.dataSource.remote.util.SafeApiCall
import com.welnovik.domain.repository.invest.model.InvestVote
import com.welnovik.stub.backend.StubBackend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test

class InvestRepositoryImplTest {

    /**
     * Started per test instance, before the repository's Retrofit client is created.
     */
    private val backend = StubBackend.start()

    private val repository = InvestRepositoryImpl(
        NetworkModule.provideGeneralRetrofit(
            OkHttpClient(),
            NetworkModule.provideMoshiConvertorFactory(
                NetworkModule.provideMoshi(NetworkModule.provideKotlinJsonAdapterFactory())
            ),
            NetworkModule.provideBaseUrl(),
        ).create(InvestApi::class.java),
        SafeApiCall(Dispatchers.IO, Dispatchers.Default),
    )

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun pollsAndVoteGoThroughTheStandIn() = runBlocking {
        // Exactly two polls are expected, and the first must carry vote information.
        val polls = repository.fetchPolls().getOrThrow()
        assertEquals(2, polls.size)
        assertNotNull(polls[0].voteInformation)

        // Votes UP on the first poll's uuid; the backend must answer with a vote whose id is 1.
        val vote = repository.postVote(polls[0].uuid, InvestVote.UP).getOrThrow()
        assertEquals(1, vote.id)
    }
}
