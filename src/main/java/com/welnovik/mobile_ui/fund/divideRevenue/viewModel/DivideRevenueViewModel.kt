/*
 * Loads a fund's revenue-share history for the screen and records a visit event. The fund ID from
 * the navigation arguments goes into a state flow, and each non-null ID triggers a repository
 * fetch whose outcome (loading, success or error) becomes the exposed state.
 */
package com.welnovik.mobile_ui.fund.divideRevenue.viewModel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.core.framwork.eventmanager.createEvent
import com.welnovik.domain.repository.fund.FundRepository
import com.welnovik.domain.repository.fund.model.FundDivideRevenueUiModel
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase
import com.welnovik.mobile_ui.common.util.DataState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

@HiltViewModel
class DivideRevenueViewModel @Inject constructor(
    private val fundRepository: FundRepository,
    private val newEventUserCase: NewEventUserCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val _fundId = MutableStateFlow<String?>(null)

    private fun updateFundId(fundIdNavArg: String?) {
        _fundId.value = fundIdNavArg
    }

    /**
     * transformLatest cancels a fetch still running if a new fund ID arrives. With Lazily,
     * collection starts at the first subscriber and then lasts as long as the ViewModel scope,
     * with Loading as the initial value.
     */
    val revenueHistoryFlow: StateFlow<DataState<List<FundDivideRevenueUiModel>>> = _fundId
        .filterNotNull()
        .transformLatest { fundId ->
            emitAll(
                flow {
                    emit(DataState.Loading)
                    fundRepository.fetchFundDivideRevenueHistory(fundId)
                        .onSuccess {
                            emit(DataState.Success(it))
                        }.onFailure {
                            // A failure with no message produces an empty error string.
                            emit(DataState.Error(errorMessage = it.message.orEmpty()))
                        }
                }
            )
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = DataState.Loading
        )

    init {
        // This must run before submitVisitEvent, which reads _fundId.value. If the argument is
        // absent, the ID stays null, no fetch runs, and the state stays Loading.
        updateFundId(fundIdNavArg = savedStateHandle.get<String>("fundId"))
        submitVisitEvent()

    }

    fun submitVisitEvent() {
        viewModelScope.launch {
            newEventUserCase.invoke(
                createEvent {
                    event(AppEvent.VisitProfitShare)
                    // Attaches the current fund ID, which is null when the navigation argument was
                    // missing.
                    attribution("Object ID", _fundId.value)
                }
            )
        }
    }
}
