/*
 * Loads a fund certificate through FundRepository and exposes the progress as state. An incoming
 * event triggers fetchFundCertificate, which sets Loading and then maps the repository result to
 * Success or Error through update. The state starts as EMPTY and is only ever written through
 * update.
 */
package com.welnovik.mobile_ui.fund.certificate.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnovik.domain.repository.fund.FundRepository
import com.welnovik.domain.repository.fund.model.FundCertificateUiModel
import com.welnovik.mobile_ui.common.util.DataState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class FundCertificateViewModel @Inject constructor(
    private val fundRepository: FundRepository,
) : ViewModel(), FundCertificateContract {

    private val _state = MutableStateFlow(FundCertificateContract.State.EMPTY)
    override val state: StateFlow<FundCertificateContract.State> = _state.asStateFlow()

    private val effectChannel = Channel<FundCertificateContract.Effect>()
    override val effect: Flow<FundCertificateContract.Effect> = effectChannel.receiveAsFlow()

    override fun event(event: FundCertificateContract.Event) {
        when (event) {
            is FundCertificateContract.Event.FetchFundCertificate -> fetchFundCertificate(event.fundId)
        }
    }

    private fun update(certificate: DataState<FundCertificateUiModel>) {
        // Copies the previous state so any other fields survive, and applies the change atomically
        // against concurrent writers.
        _state.update { oldState ->
            oldState.copy(certificate = certificate)
        }
    }

    private fun onSuccess(result: FundCertificateUiModel) {
        update(
            certificate = DataState.Success(result)
        )
    }

    private fun onFailure(error: Throwable) {
        update(
            certificate = DataState.Error(error.message.orEmpty())
        )
    }

    private fun fetchFundCertificate(fundId: String) {
        // Runs in viewModelScope, so the load is cancelled when the view model is cleared. Calling
        // this twice starts two independent loads, and whichever finishes last sets the state.
        viewModelScope.launch {
            // Resets to Loading first, so a repeated fetch hides an earlier Success or Error until
            // the new result arrives.
            update(
                certificate = DataState.Loading
            )
            fundRepository.fetchFundCertificate(fundId).fold(
                onSuccess = { onSuccess(it) },
                onFailure = { onFailure(it) }
            )
        }
    }
}
