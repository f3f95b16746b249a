/*
 * Submits the mandate in two steps. It first starts onboarding for the given id, and calls
 * submitDD only if that step succeeds. The result is exposed as a read-only state flow.
 */
package com.welnovik.mobile_ui.bnpl.collateral.mandate.receipt

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.welnovik.domain.repository.bnpl.collateral.BnplCollateralRepository
import com.welnovik.domain.repository.bnpl.collateral.model.CollateralOnbModel
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.UNKNOWN_ERROR_MESSAGE
import com.welnovik.mobile_ui.common.util.fetch
import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MandateReceiptViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val repository: BnplCollateralRepository,
) : ViewModel() {

    /**
     * Starts at DataState.toNull(), so observers have a value before any submission.
     */
    private val _submitMandateResult = MutableStateFlow<DataState<CollateralOnbModel?>>(DataState.toNull())
    val submitMandateResult: StateFlow<DataState<CollateralOnbModel?>> = _submitMandateResult.asStateFlow()

    fun submitMandateStage(onbUuid: String?) {
        // Each call launches a new coroutine tied to viewModelScope, which is cancelled when the
        // view model is cleared.
        viewModelScope.launch {
            repository.startOnboarding(
                null,
                onbUuid = onbUuid,
            ).onSuccess {
                _submitMandateResult.fetch({
                    repository.submitDD()
                })
            }.onFailure {
                // If the exception has no message, UNKNOWN_ERROR_MESSAGE is used instead.
                _submitMandateResult.value = DataState.Error(it.message ?: UNKNOWN_ERROR_MESSAGE)
            }
        }
    }
}
