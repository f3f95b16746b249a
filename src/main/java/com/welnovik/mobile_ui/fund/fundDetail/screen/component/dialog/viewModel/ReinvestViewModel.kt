/*
 * Backs the reinvest dialog. Percentage updates are written straight into state. A save request
 * reads the current percentage, sends it to the fund repository and reports its progress through
 * saveReinvestResponse. On success it also emits DismissDialog so the UI closes the dialog; on
 * failure the state carries the exception message instead.
 */
package com.welnovik.mobile_ui.fund.fundDetail.screen.component.dialog.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.welnovik.domain.repository.fund.FundRepository
import com.welnovik.mobile_ui.common.util.DataState

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ReinvestViewModel
@Inject
constructor(
    private val fundRepository: FundRepository,
) : ViewModel(), ReinvestContract {

    private val _state = MutableStateFlow(ReinvestContract.State.EMPTY)
    override val state: StateFlow<ReinvestContract.State>
        get() = _state.asStateFlow()

    // Unlimited capacity means send never suspends, so effects are buffered until the UI collects
    // them, and receiveAsFlow hands each effect to only one collector.
    private val effectChannel = Channel<ReinvestContract.Effect>(capacity = Channel.UNLIMITED)
    override val effect: Flow<ReinvestContract.Effect>
        get() = effectChannel.receiveAsFlow()

    override fun event(event: ReinvestContract.Event) {
        when (event) {
            is ReinvestContract.Event.SaveNewInvestSetting -> {
                setNewReinvestPercentage(event.fundId)
            }

            is ReinvestContract.Event.UpdateReinvestPercentage -> {
                _state.update {
                    it.copy(reinvestPercentage = event.percentage)
                }
            }
        }
    }

    private fun setNewReinvestPercentage(fundId: String) {
        viewModelScope.launch {
            updateSaveReinvestResponse(DataState.Loading)
            // The percentage is read when the request starts and truncated by toInt, so 37.9 is
            // saved as 37.
            val result = fundRepository.setNewReinvestPercentage(
                fundId,
                _state.value.reinvestPercentage.toInt()
            )
            // Success and failure are checked separately; a failed result skips the dismiss and
            // only replaces Loading with Error.
            if (result.isSuccess) {
                updateSaveReinvestResponse(DataState.Success(Unit))
                effectChannel.send(ReinvestContract.Effect.DismissDialog)
            }
            result.exceptionOrNull()?.let {
                updateSaveReinvestResponse(DataState.Error(it.message ?: ""))
            }
        }
    }

    private fun updateSaveReinvestResponse(value: DataState<Unit>) {
        _state.update {
            it.copy(saveReinvestResponse = value)
        }
    }

}
