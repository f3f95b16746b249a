/*
 * Backs the invest screen with one state flow per section and a one-shot event stream. Collecting
 * settings loads the investment settings list, and each loaded list decides which sections load:
 * market info, funds, PMA plans, polls, the podcast date and, for users who are not active, a
 * video. Each section fetch runs in its own viewModelScope coroutine and writes into its own
 * MutableStateFlow. Only read-only views of these flows are exposed. Refresh reloads settings, a
 * vote reloads polls, and a failed vote is reported through events.
 */
package com.welnovik.mobile_ui.invest

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.core.framwork.eventmanager.EventType
import com.welnovik.core.framwork.eventmanager.createEvent
import com.welnovik.domain.repository.general.model.InvestmentSettingsItem
import com.welnovik.domain.repository.general.model.VideoUiModel
import com.welnovik.domain.repository.invest.model.InvestFund
import com.welnovik.domain.repository.invest.model.InvestMarketInfo
import com.welnovik.domain.repository.invest.model.InvestVote
import com.welnovik.domain.repository.invest.model.PollInformation
import com.welnovik.domain.repository.pma.model.PmaPlanItemUiModel
import com.welnovik.domain.usecase.core.GetUserLevelUseCase
import com.welnovik.domain.usecase.core.conversion.PersianDateConvertorUseCase
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase
import com.welnovik.domain.usecase.general.FetchVideoFromIdUseCase
import com.welnovik.domain.usecase.invest.FetchInvestFundsUseCase
import com.welnovik.domain.usecase.invest.FetchMarketInfoUseCase
import com.welnovik.domain.usecase.invest.FetchPmaPlansUseCase
import com.welnovik.domain.usecase.invest.FetchPollsUseCase
import com.welnovik.domain.usecase.invest.InvestmentSettingsUseCase
import com.welnovik.domain.usecase.invest.PostVoteUseCase
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.fetch
import com.welnovik.mobile_ui.common.util.valueOrNull
import com.welnovik.mobile_ui.invest.model.InvestError
import com.welnovik.mobile_ui.invest.model.InvestEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import io.sentry.android.core.SentryLogcatAdapter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow

private const val TAG = "InvestViewModel"

@HiltViewModel
class InvestViewModel @Inject constructor(
    private val fetchInvestmentSettings: InvestmentSettingsUseCase,
    private val fetchMarketInfo: FetchMarketInfoUseCase,
    private val fetchInvestFunds: FetchInvestFundsUseCase,
    private val fetchPmaPlans: FetchPmaPlansUseCase,
    private val fetchVideoFromId: FetchVideoFromIdUseCase,
    private val persianDate: PersianDateConvertorUseCase,
    private val newEventUserCase: NewEventUserCase,
    private val userLevel: GetUserLevelUseCase,
    private val fetchPolls: FetchPollsUseCase,
    private val postVote: PostVoteUseCase,
) : ViewModel() {

    // ── State flows ──────────────────────────────────────────────────────────
    private val _settings = MutableStateFlow<DataState<List<InvestmentSettingsItem>>>(DataState.Loading)
    /**
     * Nothing loads until settings is collected: onStart fetches into _settings, and onEach then
     * starts the section fetchers. The fan-out runs inside this collection, so a refresh reloads
     * sections only while something collects settings. WhileSubscribed(5_000) keeps the upstream
     * running for five seconds after the last collector leaves. After that, a new collector
     * restarts it and onStart fetches again.
     */
    val settings: StateFlow<DataState<List<InvestmentSettingsItem>>> = _settings
        .onStart { _settings.fetch(fetchInvestmentSettings::invoke) }
        .onEach {
            // Each emission with a non-null valueOrNull runs the section fetches again. A
            // FundsList item passes isVisible as the chart flag. InvestmentSuggestions loads a
            // video only when withoutAsset has a videoId.
            it.valueOrNull?.forEach { item ->
                when (item) {
                    is InvestmentSettingsItem.MarketSlide -> fetchMarketSlide()
                    is InvestmentSettingsItem.InvestmentSuggestions -> item.withoutAsset?.videoId?.let(::fetchVideoForNotActiveUser)
                    is InvestmentSettingsItem.FundsList -> fetchFundsList(item.isVisible)
                    is InvestmentSettingsItem.MiddleBanner,
                    is InvestmentSettingsItem.InvestmentSolutions -> Unit
                    is InvestmentSettingsItem.PmaList -> fetchPmaList()
                    is InvestmentSettingsItem.Podcast -> setPodcastWithTodayDate(item)
                    is InvestmentSettingsItem.MarketForecasting -> fetchMarketForecasting()
                }
            }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), DataState.Loading)

    /**
     * Sections that have not been requested yet start from DataState.empty() rather than Loading,
     * unlike settings, video and podcast.
     */
    private val _marketInfo = MutableStateFlow<DataState<List<InvestMarketInfo>>>(DataState.empty())
    val marketInfo: StateFlow<DataState<List<InvestMarketInfo>>> = _marketInfo.asStateFlow()

    private val _funds = MutableStateFlow<DataState<List<InvestFund>>>(DataState.empty())
    val funds: StateFlow<DataState<List<InvestFund>>> = _funds.asStateFlow()

    private val _pmaList = MutableStateFlow<DataState<List<PmaPlanItemUiModel>>>(DataState.empty())
    val pmaList: StateFlow<DataState<List<PmaPlanItemUiModel>>> = _pmaList.asStateFlow()

    private val _polls = MutableStateFlow<DataState<List<PollInformation>>>(DataState.empty())
    val polls: StateFlow<DataState<List<PollInformation>>> = _polls.asStateFlow()

    private val _video = MutableStateFlow<DataState<VideoUiModel>>(DataState.Loading)
    val video: StateFlow<DataState<VideoUiModel>> = _video.asStateFlow()

    private val _isUserActive = MutableStateFlow(true)
    /**
     * True only when userLevel() returns 2. The initial true stays in place until this flow is
     * first collected and onStart emits the real result.
     */
    val isUserActive: StateFlow<Boolean> = _isUserActive
        .onStart { _isUserActive.emit(userLevel() == 2) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), true)

    /**
     * There is no replay, so events emitted while nothing collects are lost. Up to four
     * undelivered events are buffered; a fifth drops the oldest, so emit never suspends.
     */
    private val _events = MutableSharedFlow<InvestEvent>(
        replay = 0,
        extraBufferCapacity = 4,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val events: SharedFlow<InvestEvent> = _events.asSharedFlow()

    private val _podcast = MutableStateFlow<DataState<InvestmentSettingsItem.Podcast>>(DataState.Loading)
    val podcast: StateFlow<DataState<InvestmentSettingsItem.Podcast>> = _podcast.asStateFlow()

    // ── Section fetchers ──────────────────────────────────────────────────────
    private fun fetchMarketSlide() = viewModelScope.launch {
        _marketInfo.fetch(fetchMarketInfo::invoke)
    }

    /**
     * onSuccess replaces whatever fetch stored with at most the first five funds. For example,
     * eight fetched funds leave five in the state.
     */
    private fun fetchFundsList(showCharts: Boolean) = viewModelScope.launch {
        _funds.fetch(
            fetchData = { fetchInvestFunds(showCharts = showCharts) },
            onSuccess = { funds -> _funds.update { DataState.Success(funds.take(5)) } },
        )
    }

    private fun fetchPmaList() = viewModelScope.launch {
        // Trims the same way as funds, but to three plans.
        _pmaList.fetch(
            fetchData = fetchPmaPlans::invoke,
            onSuccess = { items -> _pmaList.update { DataState.Success(items.take(3)) } },
        )
    }

    private fun fetchMarketForecasting() = viewModelScope.launch {
        _polls.fetch(fetchPolls::invoke)
    }

    /**
     * Reads _isUserActive once, when the coroutine starts. While it still holds its initial true,
     * no video is fetched.
     */
    private fun fetchVideoForNotActiveUser(videoId: Int) {
        viewModelScope.launch {
            if (_isUserActive.value) return@launch
            _video.fetch(fetchData = {
                fetchVideoFromId(videoId.toString())
            })
        }
    }

    private fun setPodcastWithTodayDate(setting: InvestmentSettingsItem.Podcast) {
        // Formats the current device time with the default locale and passes it to persianDate
        // with output pattern Y/m/d. The result replaces updatedAt on a copy of the setting, and
        // the podcast state becomes Success without a fetch.
        val today = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            .format(Date().time)
        _podcast.update {
            DataState.Success(
                setting.copy(
                    updatedAt = persianDate(today, outputPattern = "Y/m/d"),
                )
            )
        }
    }

    fun onVote(uuid: String, vote: InvestVote) {
        viewModelScope.launch {
            // On success, polls are fetched again so the state includes the recorded vote. On
            // failure, the error is logged and VOTE_FAILED goes to events, where
            // InvestErrorCollector turns it into a snackbar.
            postVote(uuid, vote).fold(
                onSuccess = {
                    _polls.fetch(fetchPolls::invoke)
                },
                onFailure = { e ->
                    SentryLogcatAdapter.e("InvestViewModel", "Failed to post user's vote", e)
                    _events.emit(InvestEvent.Error(InvestError.VOTE_FAILED))
                },
            )
        }
    }

    // ── Event handlers ────────────────────────────────────────────────────────
    fun refresh() {
        // Reloads the settings list into _settings. The onEach of the settings flow then starts
        // the section fetches again if settings is being collected.
        viewModelScope.launch {
            _settings.fetch(fetchInvestmentSettings::invoke)
        }
    }

    fun sendUserInteractionEvent(event: AppEvent, attributes: List<Pair<String, String>>) {
        viewModelScope.launch {
            // Sends a single CLICK event whose attributes are the given pairs in order; for
            // example, two pairs make two attribution calls.
            newEventUserCase(arrayOf(
                createEvent {
                    event(event)
                    eventType(EventType.CLICK)
                    attributes.forEach { (k, v) -> attribution(k, v) }
                },
            ))
        }
    }
}
