/*
 * Loads the details of one purchase for the screen, taking the id and date from the navigation
 * arguments. The exposed state starts as loading and triggers a fetch whenever collection begins.
 * Refresh reruns the same fetch on demand.
 */
package com.welnovik.mobile_ui.bnpl.purchase.details

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnovik.domain.repository.bnpl.purchase.model.BnplPurchaseDetails
import com.welnovik.domain.usecase.bnpl.purchase.details.FetchPurchaseDetailsUseCase
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.fetch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class BnplPurchaseDetailsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val fetchPurchaseDetails: FetchPurchaseDetailsUseCase
) : ViewModel() {

    private val purchaseId: String? = savedStateHandle[BNPL_PURCHASE_DETAILS_ARG_PURCHASE_ID]
    val purchaseDate: String? = savedStateHandle[BNPL_PURCHASE_DETAILS_ARG_PURCHASE_DATE]

    private val _purchaseDetails = MutableStateFlow<DataState<BnplPurchaseDetails>>(DataState.Loading)
    /**
     * WhileSubscribed(5000) stops the upstream five seconds after the last collector leaves. A
     * later collector restarts it, so onStart fetches again.
     */
    val purchaseDetails: StateFlow<DataState<BnplPurchaseDetails>> = _purchaseDetails
        .onStart { fetchPurchaseDetails() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), DataState.Loading)

    fun refresh() {
        viewModelScope.launch { fetchPurchaseDetails() }
    }

    private suspend fun fetchPurchaseDetails() {
        // Without an id no request is made, and the flow is set to an error with a fixed message.
        if (purchaseId == null) {
            _purchaseDetails.update { DataState.Error("خطای نامشخص") }
            return
        }
        // The one-argument call resolves to the injected use case rather than this method.
        // purchaseId is smart-cast to non-null after the check above.
        _purchaseDetails.fetch({ fetchPurchaseDetails(purchaseId) })
    }
}
