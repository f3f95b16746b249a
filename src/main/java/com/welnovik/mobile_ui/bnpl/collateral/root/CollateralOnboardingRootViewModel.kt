/*
 * Turns the repository's collateral onboarding flow into a StateFlow of DataState for the UI, and
 * starts onboarding with the navigation arguments when collection begins. Refresh and stage
 * changes are sent to the repository as coroutines in viewModelScope.
 */
package com.welnovik.mobile_ui.bnpl.collateral.root

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.welnovik.domain.repository.bnpl.collateral.BnplCollateralRepository
import com.welnovik.domain.repository.bnpl.collateral.model.CollateralOnbModel
import com.welnovik.mobile_ui.common.util.DataState
import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class CollateralOnboardingRootViewModel @Inject constructor(
    private val repository: BnplCollateralRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Null when the route left out the matching query parameter.
     */
    val planId: String? = savedStateHandle.get<String>(PLAN_ID)
    val onbId: String? = savedStateHandle.get<String>(ONB_UUID)

    /**
     * WhileSubscribed(5_000) stops the upstream five seconds after the last collector leaves. A
     * later collector restarts it, so onStart calls startOnboarding again. Collectors see Loading
     * until the first result arrives.
     */
    val onBoarding: StateFlow<DataState<CollateralOnbModel?>> = repository
        .collateralOnboardingFlow
        .onStart { repository.startOnboarding(planId, onbId) }
        .mapToDataState()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = DataState.Loading
        )

    /**
     * A failure with a null message becomes an Error with an empty string.
     */
    private fun Flow<Result<CollateralOnbModel?>>.mapToDataState(): Flow<DataState<CollateralOnbModel?>> =
        this.map { result ->
            result.fold(
                onSuccess = { DataState.Success(it) },
                onFailure = { DataState.Error(it.message.orEmpty()) }
            )
        }

    /**
     * Returns at once, and the repository call is cancelled if the view model is cleared.
     */
    fun refresh() {
        viewModelScope.launch { repository.refresh() }
    }

    fun goToStage(stage: String) {
        viewModelScope.launch { repository.goToStage(stage) }
    }
}
