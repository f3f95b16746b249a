/*
 * Holds the asset-list state for a sheet. The state starts as Loading, and fetchPmaAssets asks the
 * repository for one pmaId's assets inside viewModelScope. The returned Result is folded into
 * Success or Error and written to a single MutableStateFlow, which the UI reads through the
 * read-only assetList.
 */
package com.welnovik.mobile_ui.pma.pmaDetail.screen.component.sheet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnovik.domain.repository.pma.PmaRepository
import com.welnovik.domain.repository.pma.model.PmaAssetsUiModel
import com.welnovik.mobile_ui.common.util.DataState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PmaAssetViewModel @Inject constructor(private val pmaRepository: PmaRepository) : ViewModel() {

    private val _assetList = MutableStateFlow<DataState<PmaAssetsUiModel>>(DataState.Loading)
    val assetList: StateFlow<DataState<PmaAssetsUiModel>> = _assetList
        .asStateFlow()

    /**
     * Each call launches its own coroutine and does not set the state back to Loading first, so
     * the last call to finish decides the value.
     */
    fun fetchPmaAssets(pmaId: String) {
        viewModelScope.launch {
            pmaRepository.fetchPmaAssets(pmaId)
                .also { result ->
                    result.fold(
                        onSuccess = ::onFetchPmaAssetsSuccess,
                        onFailure = ::onFetchPmaAssetsFailure
                    )
                }
        }
    }

    private fun updatePmaAssets(assets: DataState<PmaAssetsUiModel>) {
        _assetList.value = assets
    }

    private fun onFetchPmaAssetsSuccess(pmaAssetsUiModel: PmaAssetsUiModel) {
        updatePmaAssets(DataState.Success(pmaAssetsUiModel))
    }

    private fun onFetchPmaAssetsFailure(throwable: Throwable) {
        // If the throwable has no message, orEmpty turns the null into an empty Error message.
        updatePmaAssets(DataState.Error(throwable.message.orEmpty()))
    }
}
