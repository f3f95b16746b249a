/*
 * Runs the certificate view model over a repository whose only working call records the requested
 * id and returns a given Result. It then reads the certificate state. Success is expected to map
 * to DataState.Success with the same model. A failure whose exception has no message is expected
 * to map to DataState.Error with an empty text.
 */
package com.welnovik.mobile_ui.fund.certificate.viewModel

import com.welnovik.domain.repository.fund.FundRepository
import com.welnovik.domain.repository.fund.model.FundCertificateUiModel
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.fund.notUsed
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

@OptIn(ExperimentalCoroutinesApi::class)
class FundCertificateViewModelTest {

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    private fun certificateFor(result: Result<FundCertificateUiModel>): DataState<FundCertificateUiModel> {
        val requested = mutableListOf<String>()
        // Every member except fetchFundCertificate throws through notUsed, so the test also shows
        // the view model makes no other repository call for this event.
        val repository = object : FundRepository by notUsed() {
            override suspend fun fetchFundCertificate(fundId: String): Result<FundCertificateUiModel> {
                requested += fundId
                return result
            }
        }
        val viewModel = FundCertificateViewModel(repository)
        viewModel.event(FundCertificateContract.Event.FetchFundCertificate("11518"))
        // Exactly one request carrying the event's id, so a repeated fetch would fail here.
        assertEquals(listOf("11518"), requested)
        return viewModel.state.value.certificate
    }

    @Test
    fun fetchedCertificateIsShown() {
        assertEquals(
            DataState.Success(FundCertificateUiModel.PREVIEW),
            certificateFor(Result.success(FundCertificateUiModel.PREVIEW)),
        )
    }

    @Test
    fun failureWithoutMessageGivesAnEmptyError() {
        assertEquals(DataState.Error(""), certificateFor(Result.failure(RuntimeException())))
    }
}
