/*
 * Drives the plan detail screen. A FetchPmaPlan event launches three independent coroutines that
 * load the plan, its settings and its pending orders, and each one writes only its own field of
 * one immutable state held in a StateFlow. If the settings include a video item, a fourth load
 * fetches that video. Each call returns a Result: a failure sets its field to DataState.Error with
 * the exception message, and only a failed plan load also goes through the HTTP error handler,
 * which sends one-shot effects through a channel.
 */
package com.welnovik.mobile_ui.pma.pmaPlan.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.core.framwork.eventmanager.createEvent
import com.welnovik.domain.repository.activation.model.PmaPendingOrdersUiModel
import com.welnovik.domain.repository.general.GeneralRepository
import com.welnovik.domain.repository.general.model.PmaPlanSettingRootUiModel
import com.welnovik.domain.repository.general.model.PmaPlanVideoUiModel
import com.welnovik.domain.repository.general.model.VideoUiModel
import com.welnovik.domain.repository.pma.PmaRepository
import com.welnovik.domain.repository.pma.model.PmaPlanDetailUiModel
import com.welnovik.domain.usecase.core.conversion.PersianDateConvertorUseCase
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase
import com.welnovik.domain.usecase.general.FetchPmaPlanSettingUseCase
import com.welnovik.domain.usecase.onboarding.FetchPmaPendingOrdersUseCase
import com.welnovik.domain.usecase.pma.model.Pma
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.viewModel.handleHttpException
import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class PmaPlanViewModel @Inject constructor(
    private val pmaRepository: PmaRepository,
    private val generalRepository: GeneralRepository,
    private val fetchPmaPlanSettingUseCase: FetchPmaPlanSettingUseCase,
    private val fetchPmaPendingOrdersUseCase: FetchPmaPendingOrdersUseCase,
    private val newEventUserCase: NewEventUserCase,
    private val persianDateConvertorUseCase: PersianDateConvertorUseCase

) : ViewModel(), PmaPlanContract {

    /**
     * Starts at State.EMPTY. Every change goes through update with a copy of a single field, so
     * the parallel loads cannot overwrite each other's fields, whichever finishes first.
     */
    private val _state = MutableStateFlow(PmaPlanContract.State.EMPTY)
    override val state = _state.asStateFlow()

    /**
     * The channel has default rendezvous capacity, so send suspends until a collector takes the
     * effect. receiveAsFlow hands each effect to exactly one collector.
     */
    private val effectChannel = Channel<PmaPlanContract.Effect>()
    override val effect = effectChannel.receiveAsFlow()

    override fun event(event: PmaPlanContract.Event) {
        when (event) {
            is PmaPlanContract.Event.FetchPmaPlan -> {
                // These three run concurrently with no ordering between them. The video load
                // starts only later, from the settings success path.
                fetchPmaPlan(event.id)
                fetchPmaPlanSetting(event.id)
                fetchPmaPlanPendingOrders(event.id)
            }

            is PmaPlanContract.Event.SubmitVisitEvent -> submitPmaPlanVisitEvent(event.pmaId)
        }
    }

    private fun submitPmaPlanVisitEvent(pmaId: String) {
        // Ids are compared as strings against each known Pma id. Any id that matches none of them,
        // including an empty one, is logged as the generic VisitPMADetail event.
        val appEvent = when (pmaId) {
            Pma.Taghsimsod.id.toString() -> AppEvent.VisitPmasTaghsimsood
            Pma.Motmaen.id.toString() -> AppEvent.VisitPmasMotmaen
            Pma.Ekhtesasi.id.toString() -> AppEvent.VisitPmasEkhtesasi
            Pma.Amn.id.toString() -> AppEvent.VisitPmasAmn
            Pma.Bibak.id.toString() -> AppEvent.VisitPmasBibak
            Pma.Tala.id.toString() -> AppEvent.VisitPmasTala
            Pma.Khord.id.toString() -> AppEvent.VisitPmasKhord
            else -> {
                AppEvent.VisitPMADetail
            }
        }
        viewModelScope.launch {
            newEventUserCase(createEvent { event(appEvent) })
        }
    }

    private fun updatePma(pma: DataState<PmaPlanDetailUiModel>) = _state.update {
        it.copy(pma = pma)
    }

    private fun onFetchPmaPlanSuccess(result: PmaPlanDetailUiModel) {
        updatePma(DataState.Success(result))
    }

    private fun onFetchPmaPlanFailure(exception: Throwable) {
        // handleHttpException suspends, so it runs in its own coroutine. The Error state below is
        // set right away, possibly before the effect is delivered. A null message becomes an empty
        // string.
        viewModelScope.launch { onApiCallFailure(exception) }
        updatePma(DataState.Error(exception.message ?: ""))
    }

    private fun fetchPmaPlan(id: String) = viewModelScope.launch {
        val result = pmaRepository.fetchPmaPlanById(id)
        // exceptionOrNull is null only on success, so the elvis branch's getOrThrow cannot throw.
        // The failure handler returns Unit, which is not null, so the success branch never runs
        // after a failure.
        result.exceptionOrNull()?.let {
            onFetchPmaPlanFailure(it)
        } ?: onFetchPmaPlanSuccess(result.getOrThrow())
    }

    private fun updatePmaPlanSetting(setting: DataState<ImmutableList<PmaPlanSettingRootUiModel>>) =
        _state.update {
            it.copy(pmaSetting = setting)
        }

    private fun onFetchPmaPlanSettingSuccess(setting: List<PmaPlanSettingRootUiModel?>) {
        // Null entries are dropped before the list is stored, so the UI never sees them.
        updatePmaPlanSetting(DataState.Success(setting.filterNotNull().toImmutableList()))
        // Only the first video entry triggers a fetch. If there is none, the video field keeps its
        // previous value.
        setting.filterIsInstance<PmaPlanVideoUiModel>().firstOrNull()?.let {
            fetchPmaPlanVideo(it.videoId.toString())
        }

    }

    private fun onFetchPmaPlanSettingFailure(exception: Throwable) {
        updatePmaPlanSetting(DataState.Error(exception.message ?: ""))
    }

    private fun fetchPmaPlanSetting(planId: String) = viewModelScope.launch{
            val result = fetchPmaPlanSettingUseCase(planId)
            result.exceptionOrNull()?.let {
                onFetchPmaPlanSettingFailure(it)
            } ?: onFetchPmaPlanSettingSuccess(result.getOrThrow())
        }


    private fun updatePmaPlanPendingOrders(pendingOrders: DataState<ImmutableList<PmaPendingOrdersUiModel>>) =
        _state.update {
            it.copy(pendingOrders = pendingOrders)
        }

    private fun onFetchPmaPlanPendingOrdersSuccess(pendingOrders: List<PmaPendingOrdersUiModel>) {
        // Only orders with status PENDING or START are kept, and each createdAt is reformatted.
        // For example, orders with statuses PENDING, DONE and START become a list of two.
        updatePmaPlanPendingOrders(DataState.Success(
            pendingOrders.filter { it.status == "PENDING" || it.status == "START" }
                .map { it.copy(createdAt = it.createdAt.dateFormatter()) }.toImmutableList()
        ))
    }

    private fun onFetchPmaPlanPendingOrdersFailure(exception: Throwable) {
        updatePmaPlanPendingOrders(DataState.Error(exception.message ?: ""))
    }

    private fun fetchPmaPlanPendingOrders(planId: String) = viewModelScope.launch {
        val result = fetchPmaPendingOrdersUseCase(planId)
        result.exceptionOrNull()?.let {
            onFetchPmaPlanPendingOrdersFailure(it)
        } ?: onFetchPmaPlanPendingOrdersSuccess(result.getOrThrow())

    }

    private fun updatePmaPlanVideo(video: DataState<VideoUiModel>) = _state.update {
        it.copy(video = video)
    }

    private fun onFetchPmaPlanVideoSuccess(video: VideoUiModel) {
        updatePmaPlanVideo(DataState.Success(video))
    }

    private fun onFetchPmaPlanVideoFailure(throwable: Throwable) {
        updatePmaPlanVideo(DataState.Error(throwable.message ?: ""))
    }

    private fun fetchPmaPlanVideo(videoId: String) = viewModelScope.launch {
        // The video field is set to Loading before the request. The other loads never set Loading
        // themselves.
        updatePmaPlanVideo(DataState.Loading)
        generalRepository.fetchVideo(videoId).let {
            it.exceptionOrNull()?.let { exception ->
                onFetchPmaPlanVideoFailure(exception)
            } ?: onFetchPmaPlanVideoSuccess(it.getOrThrow())
        }
    }


    /**
     * An unauthorized error sends a navigate-to-login effect. Any other error sends a
     * display-message effect carrying the exception's own message, which may be null.
     */
    private suspend fun onApiCallFailure(ex: Throwable) {
        handleHttpException(
            ex,
            onUnauthorizedException = {
                effectChannel.send(PmaPlanContract.Effect.OnNavigateToLogin)
            }
        ) { message ->
            effectChannel.send(
                PmaPlanContract.Effect.OnDisplayMessage(message = ex.message)
            )
        }
    }

    /**
     * A null date returns an empty string without calling the converter. Otherwise the ISO date
     * goes to the converter with the fixed output pattern.
     */
    private fun String?.dateFormatter(): String {
        if (this == null) return ""
        return persianDateConvertorUseCase(
            isoDate = this,
            outputPattern = "Y/m/d - H:i"
        )
    }
}
