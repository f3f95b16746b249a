/*
 * Drives a PMA list screen by starting three concurrent loads (plan settings, user PMA info and
 * plans) and publishing each result as a DataState in its own field of one state flow. A
 * successful settings load also fetches every video listed in its first video section, and those
 * results accumulate in a shared list. The two button events change no state and only record click
 * events through NewEventUserCase. One-shot effects go through a channel, and only a failed plans
 * load emits them.
 */
package com.welnovik.mobile_ui.pma.pmaList.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.core.framwork.eventmanager.EventType
import com.welnovik.core.framwork.eventmanager.createEvent
import com.welnovik.domain.repository.general.GeneralRepository
import com.welnovik.domain.repository.general.model.PmaPlansSettingRootUiModel
import com.welnovik.domain.repository.general.model.PmaPlansVideoUiModel
import com.welnovik.domain.repository.general.model.VideoUiModel
import com.welnovik.domain.repository.pma.PmaRepository
import com.welnovik.domain.repository.pma.model.PmaPlanItemUiModel
import com.welnovik.domain.repository.pma.model.UserPmaInfoItemUiModel
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase
import com.welnovik.domain.usecase.general.FetchPmaPlansSettingUseCase
import com.welnovik.domain.usecase.pma.FetchUserPmaInfoUseCase
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.viewModel.handleHttpException
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class PmaListViewModel @Inject constructor(
    private val fetchUserPmaInfoUseCase: FetchUserPmaInfoUseCase,
    private val fetchPmaPlansSettingUseCase: FetchPmaPlansSettingUseCase,
    private val pmaRepository: PmaRepository,
    private val generalRepository: GeneralRepository,
    private val newEventUserCase: NewEventUserCase
) : ViewModel(), PmaListContract {

    /**
     * Holds the videos fetched so far for the current settings load. It is cleared whenever
     * settings load successfully, and each successful video fetch appends to it and republishes a
     * copy.
     */
    private val pmaListVideos = arrayListOf<VideoUiModel>()
    private val _state = MutableStateFlow(PmaListContract.State.EMPTY)
    override val state: StateFlow<PmaListContract.State> = _state.asStateFlow()

    /**
     * A rendezvous channel delivers each effect to a single collector, and send suspends until
     * that collector takes it.
     */
    private val effectChannel = Channel<PmaListContract.Effect>()
    override val effect: Flow<PmaListContract.Effect> = effectChannel.receiveAsFlow()

    override fun event(event: PmaListContract.Event) {
        when (event) {
            PmaListContract.Event.FetchInitialData -> fetchInitialData()
            PmaListContract.Event.OnPmaPlayVideoButtonClickEvent -> onPmaPlayVideoButtonClickEvent()
            PmaListContract.Event.OnPmaDetailButtonClickEvent -> onPmaDetailButtonClickEvent()
        }
    }

    /**
     * The three launches run concurrently and may finish in any order. Each writes a different
     * state field through an atomic update, so one result never overwrites another.
     */
    private fun fetchInitialData() {
        fetchPmaPlansSetting()
        fetchUserPmaInfo()
        fetchPmaPlans()
    }

    private fun updatePmaPlans(state: DataState<ImmutableList<PmaPlanItemUiModel>>) {
        _state.update { it.copy(pmaPlans = state) }
    }

    private fun onFetchPmaPlansSuccess(result: List<PmaPlanItemUiModel>) {
        // Plans with a null priority are treated as -1 and sort first. For example, priorities 2,
        // null and 0 become null, 0, 2, and equal priorities keep their fetched order.
        val planItems = result.sortedBy { it.priority ?: -1 }.toImmutableList()
        updatePmaPlans(DataState.Success(planItems))
    }

    private fun onFetchPmaPlansFailure(exception: Throwable) {
        // Sending the effect runs in its own coroutine because send can suspend until the UI
        // collects it. This lets the error state below be set without waiting.
        viewModelScope.launch {
            onApiCallFailure(exception)
        }
        updatePmaPlans(DataState.Error(exception.message ?: ""))
    }

    private fun fetchPmaPlans() = viewModelScope.launch {
        pmaRepository.fetchPmaPlans()
            .onSuccess { result ->
                onFetchPmaPlansSuccess(result)
            }.onFailure { exception ->
                onFetchPmaPlansFailure(exception)
            }
    }

    private fun updateUserPmaInfo(state: DataState<ImmutableList<UserPmaInfoItemUiModel>>) {
        _state.update { it.copy(userPmaInfo = state) }
    }

    private fun onFetchUserPmaInfoSuccess(info: List<UserPmaInfoItemUiModel>) {
        updateUserPmaInfo(DataState.Success(info.toImmutableList()))
    }

    private fun onFetchUserPmaInfoFailure(exception: Throwable) {
        updateUserPmaInfo(DataState.Error(exception.message ?: ""))
    }

    private fun fetchUserPmaInfo() = viewModelScope.launch {
        fetchUserPmaInfoUseCase()
            .onSuccess { result ->
                onFetchUserPmaInfoSuccess(result)
            }.onFailure { exception ->
                onFetchUserPmaInfoFailure(exception)
            }
    }

    private fun updatePmaPlansSetting(state: DataState<ImmutableList<PmaPlansSettingRootUiModel>>) {
        _state.update { it.copy(pmaListItems = state) }
    }

    private fun onFetchPmaPlansSettingSuccess(setting: List<PmaPlansSettingRootUiModel>) {
        updatePmaPlansSetting(DataState.Success(setting.toImmutableList()))

        // Only the first video section is used, and any further video sections in the settings are
        // ignored.
        val video = setting.filterIsInstance<PmaPlansVideoUiModel>().firstOrNull()
        fetchPmaListVideoIfThereIsAny(video)
    }

    private fun onFetchPmaPlansSettingFailure(exception: Throwable) {
        updatePmaPlansSetting(DataState.Error(exception.message ?: ""))
    }

    private fun fetchPmaPlansSetting() = viewModelScope.launch {
        fetchPmaPlansSettingUseCase()
            .onSuccess { result ->
                onFetchPmaPlansSettingSuccess(result)
            }.onFailure { exception ->
                onFetchPmaPlansSettingFailure(exception)
            }
    }

    private fun onPmaPlayVideoButtonClickEvent() = viewModelScope.launch {
        newEventUserCase(
            arrayOf(
                createEvent {
                    event(AppEvent.ClickButtonPmaVideo)
                    eventType(EventType.CLICK)
                }
            )
        )
    }

    private fun onPmaDetailButtonClickEvent() = viewModelScope.launch {
        newEventUserCase(
            arrayOf(
                createEvent {
                    event(AppEvent.ClickButtonPmaDetails)
                    eventType(EventType.CLICK)
                }
            )
        )
    }

    private fun fetchPmaListVideoIfThereIsAny(videoUiModel: PmaPlansVideoUiModel?) {
        // Clearing first means a repeated initial fetch does not duplicate videos. If there is no
        // video section, or it has no items, nothing is fetched and the videos field keeps its
        // previous value.
        pmaListVideos.clear()
        videoUiModel?.items?.forEach {
            fetchPmaListVideo(it.videoId.toString())
        }
    }

    private fun updatePmaListVideo(state: DataState<ImmutableList<VideoUiModel>>) {
        _state.update { it.copy(videos = state) }
    }

    private fun fetchPmaListVideoSuccess(video: VideoUiModel) {
        pmaListVideos.add(video)
        // The persistent copy stops later additions to the shared list from changing a state that
        // has already been published.
        updatePmaListVideo(DataState.Success(pmaListVideos.toPersistentList()))
    }

    private fun fetchPmaListVideoFailure(throwable: Throwable) {
        updatePmaListVideo(DataState.Error(throwable.message ?: ""))
    }

    private fun fetchPmaListVideo(videoId: String) {
        // Each video is fetched in its own coroutine, and each sets Loading as it starts.
        // Completions arrive in any order, so the list order follows completion order rather than
        // item order. A failure sets Error, but a later success replaces it with a Success list
        // that holds only the successful videos. For example, with three ids where the second
        // fails, the final state depends on which request finishes last.
        viewModelScope.launch {
            updatePmaListVideo(DataState.Loading)

            generalRepository.fetchVideo(videoId)
                .onSuccess { result ->
                    fetchPmaListVideoSuccess(result)
                }.onFailure { exception ->
                    fetchPmaListVideoFailure(exception)
                }
        }
    }

    /**
     * An unauthorized failure sends a navigate-to-login effect. Any other failure sends a message
     * effect with the exception message, or an empty string when it has none.
     */
    private suspend fun onApiCallFailure(ex: Throwable) = handleHttpException(
        ex,
        onUnauthorizedException = { effectChannel.send(PmaListContract.Effect.OnNavigateToLogin) },
        onOtherException = { effectChannel.send(PmaListContract.Effect.OnDisplayMessage(ex.message ?: "")) })

}
