/*
 * Loads one history entry's details, keyed by the prx value from saved navigation state, and
 * exposes them as a StateFlow of DataState. Results go from the use case through fetch into the
 * private flow, and the public flow wraps it so that subscribing starts the load.
 */
package com.welnovik.mobile_ui.pma.pmaHistory

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnovik.domain.repository.pma.model.PmaHistoryDetails
import com.welnovik.domain.usecase.pma.FetchPmaHistoryDetailUseCase
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.fetch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class PmaHistoryDetailViewModel @Inject constructor(
    private val getPmaHistoryDetail: FetchPmaHistoryDetailUseCase,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Null when the navigation arguments carry no prx entry, and then the load never runs.
     */
    val prx: String? = savedStateHandle["prx"]

    private val _historyDetails =
        MutableStateFlow<DataState<PmaHistoryDetails>>(DataState.Loading)

    // Loading starts when the first collector subscribes.
    val historyDetails: StateFlow<DataState<PmaHistoryDetails>> =
        _historyDetails
            .onStart { loadHistoryDetails() }
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(5000),
                DataState.Loading
            )

    /**
     * Each call launches a separate fetch. onStart runs again when sharing restarts, so returning
     * after more than 5000 ms without collectors reloads, while a shorter gap keeps the current
     * state.
     */
    fun loadHistoryDetails() {
        if (prx == null) return
        viewModelScope.launch {
            _historyDetails.fetch(
                fetchData = {
                    getPmaHistoryDetail(prx = prx)
                }
            )
        }
    }

}
