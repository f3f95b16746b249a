/*
 * Runs a one-second countdown and exposes it as a read-only StateFlow of TimerState. startTimer
 * stops any earlier countdown, then a viewModelScope coroutine lowers the interval once per second
 * until zero and marks the timer stopped. Every change goes through updateState, which also stores
 * the state under "timer_state", the key read at construction.
 */
package com.welnovik.mobile_ui.common.viewModel.timer

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class TimerViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    companion object {
        const val TIMER = 120
    }

    private val _state =
        MutableStateFlow(
            savedStateHandle.get<TimerState>("timer_state") ?: TimerState.EMPTY
        )

    val timerState = _state.asStateFlow()

    private var _timeJob: Job = Job()

    override fun onCleared() {
        super.onCleared()

        cancelTimerJob()
    }

    fun startTimer(interval: Int = TIMER) {
        resetTimer()

        // Starts one below the requested value, so the default 120 yields 119 down to 0 before the
        // loop ends.
        updateState(interval - 1, inProgress = true)

        _timeJob = viewModelScope.launch {
            while (_state.value.interval > 0) {
                delay(1000)

                updateState(_state.value.interval - 1, inProgress = true)
            }

            resetTimer()
        }
    }

    fun resetTimer() {
        cancelTimerJob()

        // Keeps the current count, so stopping freezes the remaining value; after a full run it is
        // 0.
        updateState(_state.value.interval, inProgress = false)
    }

    private fun cancelTimerJob() {
        if (_timeJob.isActive) {
            _timeJob.cancel()
        }
    }

    private fun updateState(interval: Int, inProgress: Boolean) {
        _state.update {
            it.copy(
                interval = interval,
                inProgress = inProgress
            )
        }

        savedStateHandle["timer_state"] = _state.value
    }
}
