/*
 * Loads the regulation setting from GeneralRepository and exposes it as a StateFlow. The fetch
 * runs once at construction and again on each FetchRegulationSetting event. Each result overwrites
 * regulationSetting, moving it from Loading to Success or Error.
 */
package com.welnovik.mobile_ui.onBoarding.regulation.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.welnovik.domain.repository.general.GeneralRepository
import com.welnovik.domain.repository.general.model.RegulationSettingUiModel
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
class RegulationViewModel @Inject constructor(
    private val generalRepository: GeneralRepository
) : ViewModel(), RegulationContract {

    private val _state: MutableStateFlow<RegulationContract.State> = MutableStateFlow(RegulationContract.State.EMPTY)
    override val state: StateFlow<RegulationContract.State> = _state.asStateFlow()

    /**
     * receiveAsFlow hands each effect to only one collector and does not replay it to later ones.
     */
    private val effectChannel = Channel<RegulationContract.Effect>()
    override val effect: Flow<RegulationContract.Effect> = effectChannel.receiveAsFlow()

    /**
     * Fetching here means the screen gets data without sending an event first.
     */
    init {
        fetchRegulationSetting()
    }

    override fun event(event: RegulationContract.Event) {
        when (event) {
            is RegulationContract.Event.FetchRegulationSetting -> {
                fetchRegulationSetting()
            }
        }
    }

    /**
     * The state is swapped atomically, and only the regulationSetting field of its copy is
     * changed.
     */
    private fun update(regulationSettingUiModel: DataState<RegulationSettingUiModel>) {
        _state.update { it.copy(regulationSetting = regulationSettingUiModel) }
    }

    private fun onFetchRegulationSettingSuccess(regulationSettingUiModel: RegulationSettingUiModel) {
        update(DataState.Success(regulationSettingUiModel))
    }

    private fun onFetchRegulationSettingFailure(throwable: Throwable) {
        // A null message becomes an empty string, so Error always carries non-null text.
        update(DataState.Error(throwable.message ?: ""))
    }

    /**
     * Each call starts a new coroutine in viewModelScope, which is cancelled when the view model
     * is cleared. State is not set back to Loading first, so a retry after Error keeps showing the
     * error until the new result arrives.
     */
    private fun fetchRegulationSetting() {
        viewModelScope.launch {
            generalRepository.fetchRegulationSetting().fold(
                onSuccess = ::onFetchRegulationSettingSuccess,
                onFailure = ::onFetchRegulationSettingFailure
            )
        }
    }
}
