/*
 * Fetches plan items from the repository when the FetchPmaPlans event arrives and publishes the
 * result through a read-only state flow. Each fetch runs in viewModelScope. A success sorts the
 * list by priority and keeps the first two items. A failure stores the throwable's message as an
 * error. Both outcomes change only the pmaPlans field.
 */
package com.welnovik.mobile_ui.home.screen.component.pmasRow.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.welnovik.domain.repository.pma.PmaRepository
import com.welnovik.domain.repository.pma.model.PmaPlanItemUiModel
import com.welnovik.mobile_ui.common.util.DataState
import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * This is the largest number of plans the row shows. A list shorter than this is kept whole.
 */
private const val PMA_ROW_ITEM_LIMIT = 2

@HiltViewModel
class PmaPlansRowViewModel @Inject constructor(
    private val pmaRepository: PmaRepository,
) : ViewModel(),  PmaPlansRowContract {

    private val _state: MutableStateFlow<PmaPlansRowContract.State> = MutableStateFlow(PmaPlansRowContract.State.EMPTY)
    override val state: StateFlow<PmaPlansRowContract.State> = _state.asStateFlow()

    private val effectChannel = Channel<PmaPlansRowContract.Effect>()
    override val effect: Flow<PmaPlansRowContract.Effect> = effectChannel.receiveAsFlow()

    override fun event(event: PmaPlansRowContract.Event) {
        when (event) {
            PmaPlansRowContract.Event.FetchPmaPlans -> {
                fetchPmaPlans()
            }
        }
    }

    private fun fetchPmaPlans() {
        // State is not set back to Loading before the call, so the row keeps showing the previous
        // result until this fetch finishes.
        viewModelScope.launch {
            pmaRepository
                .fetchPmaPlans()
                .onSuccess(::onFetchPmaPlansSuccess)
                .onFailure(::onFetchPmaPlansFailure)
        }
    }

    private fun updateFetchPmaPlansState(
        plans: DataState<ImmutableList<PmaPlanItemUiModel>>,
    ) {
        _state.update { state -> state.copy(pmaPlans = plans) }
    }

    private fun onFetchPmaPlansSuccess(
        pmaPlans: List<PmaPlanItemUiModel>
    ) {
        updateFetchPmaPlansState(
            plans = DataState.Success(
                data = pmaPlans
                    .sortedBy { it.priority ?: -1 }
                    .take(PMA_ROW_ITEM_LIMIT)
                    .toImmutableList()
            )
        )
    }

    private fun onFetchPmaPlansFailure(
        throwable: Throwable
    ) {
        // A null message is stored as an empty string.
        updateFetchPmaPlansState(DataState.Error(throwable.message.orEmpty()))
    }

}
