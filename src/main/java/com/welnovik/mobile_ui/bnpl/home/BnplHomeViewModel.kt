/*
 * Backs the BNPL home screen, whose layout comes from a list of settings; each setting type
 * decides which section is loaded. Collecting `settings` starts the settings fetch, and each
 * Success that passes through it launches one loader per section. Each loader writes into its own
 * state flow, and the UI reads those flows. Unauthorized failures are not stored as errors; they
 * become a one-shot event on `navigateToLogin`.
 */
package com.welnovik.mobile_ui.bnpl.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.core.framwork.eventmanager.EventType
import com.welnovik.core.framwork.eventmanager.createEvent
import com.welnovik.core.network.UnauthorizedException
import com.welnovik.domain.repository.bnpl.common.model.BnplCard
import com.welnovik.domain.repository.bnpl.common.model.BnplCategory
import com.welnovik.domain.repository.bnpl.common.model.BnplHomeSetting
import com.welnovik.domain.repository.bnpl.common.model.BnplMerchant
import com.welnovik.domain.repository.bnpl.common.model.BnplSettingItem
import com.welnovik.domain.repository.bnpl.common.model.BnplSettingItemType
import com.welnovik.domain.repository.bnpl.common.model.IncredibleItem
import com.welnovik.domain.usecase.bnpl.home.FetchCardsUseCase
import com.welnovik.domain.usecase.bnpl.home.FetchCategoriesUseCase
import com.welnovik.domain.usecase.bnpl.home.FetchHomeSettingsUseCase
import com.welnovik.domain.usecase.bnpl.home.FetchIncredibleItemsUseCase
import com.welnovik.domain.usecase.bnpl.home.FetchMerchantsUseCase
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.fetch
import dagger.hilt.android.lifecycle.HiltViewModel
import io.sentry.android.core.SentryLogcatAdapter
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Every section flow except `settings` starts as an empty Success, so a section shows nothing
 * until its setting arrives and its loader runs.
 */
@HiltViewModel
class BnplHomeViewModel @Inject constructor(
    private val fetchHomeSettingsUseCase: FetchHomeSettingsUseCase,
    private val fetchCardsUseCase: FetchCardsUseCase,
    private val fetchCategoriesUseCase: FetchCategoriesUseCase,
    private val fetchIncredibleItemsUseCase: FetchIncredibleItemsUseCase,
    private val fetchMerchantsUseCase: FetchMerchantsUseCase,
    private val newEventUserCase: NewEventUserCase,
) : ViewModel() {

    // ── Event: navigate to login when unauthorized ──────────────────────────────

    private val _navigateToLogin = MutableSharedFlow<Unit>()
    /**
     * Has no replay, so a login request emitted while nobody is collecting is dropped.
     */
    val navigateToLogin: SharedFlow<Unit> = _navigateToLogin.asSharedFlow()

    // ── Settings (page composition) ──────────────────────────────────────────────

    private val _settings = MutableStateFlow<DataState<List<BnplHomeSetting>>>(DataState.Loading)
    /**
     * The section loaders are triggered here, inside the pipeline, rather than in `init`, so the
     * page loads only once the UI subscribes. `WhileSubscribed(5_000)` keeps the upstream alive
     * for five seconds after the last collector leaves; after that, a new collector re-runs
     * `onStart` and fetches the settings again.
     */
    val settings: StateFlow<DataState<List<BnplHomeSetting>>> = _settings
        .onStart {
            // Passes the settings call to the `fetch` helper on `_settings`, with the cache
            // allowed.
            _settings.fetch(::fetchSettings)
        }
        .onEach { state ->
            when (state) {
                is DataState.Success ->
                    state.data.forEach { setting ->
                        when (setting.type) {
                            // Every Success that reaches this stage re-runs these loaders, so a
                            // `refresh` also reloads every section. A type that appears twice in
                            // the list is loaded twice.
                            BnplSettingItemType.PLANS_CARD -> fetchPlansCards()
                            BnplSettingItemType.OFFERS -> fetchOffers()
                            BnplSettingItemType.CATEGORIES -> fetchCategories()
                            // Option cards and banners need no network call; they are read from
                            // the setting's own items.
                            BnplSettingItemType.OPTIONS_CARD -> updateOptionCards(setting)
                            BnplSettingItemType.MERCHANTS -> fetchMerchants()
                            BnplSettingItemType.BANNER -> updateBanner(setting)
                            // No data is prepared for the search box.
                            BnplSettingItemType.SEARCH_BOX -> Unit
                            // No data is prepared for announcements.
                            BnplSettingItemType.ANNOUNCEMENT -> {
                            }

                            else -> SentryLogcatAdapter.e(
                                "BnplHomeViewModel",
                                "BnplHomeSettingItem: ${setting.type} is not handled"
                            )
                        }
                    }

                else -> Unit
            }
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = DataState.Loading
        )

    // ── Cards ────────────────────────────────────────────────────────────────────

    private val _cards =
        MutableStateFlow<DataState<List<BnplCard>>>(DataState.Success(emptyList()))
    val cards: StateFlow<DataState<List<BnplCard>>> = _cards.asStateFlow()

    private val _optionCards =
        MutableStateFlow<DataState<List<BnplSettingItem.OptionCard>>>(DataState.Success(emptyList()))
    val optionCards: StateFlow<DataState<List<BnplSettingItem.OptionCard>>> =
        _optionCards.asStateFlow()

    private val _banners =
        MutableStateFlow<DataState<List<BnplSettingItem.Banner>>>(DataState.Success(emptyList()))
    val banners: StateFlow<DataState<List<BnplSettingItem.Banner>>> = _banners.asStateFlow()

    private val _categories =
        MutableStateFlow<DataState<List<BnplCategory>>>(DataState.Success(emptyList()))
    val categories: StateFlow<DataState<List<BnplCategory>>> = _categories.asStateFlow()

    // ── Incredible items ─────────────────────────────────────────────────────────

    private val _incredibleItems =
        MutableStateFlow<DataState<List<IncredibleItem>>>(DataState.Success(emptyList()))
    val incredibleItems: StateFlow<DataState<List<IncredibleItem>>> =
        _incredibleItems.asStateFlow()

    private val _merchants =
        MutableStateFlow<DataState<List<BnplMerchant>>>(DataState.Success(emptyList()))
    val merchants: StateFlow<DataState<List<BnplMerchant>>> = _merchants.asStateFlow()

    // ── UI state ─────────────────────────────────────────────────────────────────

    private val _isBottomSheetVisible = MutableStateFlow(false)
    val isBottomSheetVisible: StateFlow<Boolean> = _isBottomSheetVisible.asStateFlow()

    // ── Private fetch ────────────────────────────────────────────────────────────

    private fun fetchPlansCards() {
        viewModelScope.launch {
            // `collectLatest` drops the handling of an older card result once a newer one arrives,
            // and each result is written through `fetch` as it comes.
            fetchCardsUseCase().collectLatest { result ->
                _cards.fetch(
                    fetchData = { result },
                    onError = { ex -> onApiCallFailure(_cards, ex) }
                )
            }
        }
    }

    private fun fetchCategories() {
        viewModelScope.launch {
            // A failure goes through `onApiCallFailure`, so an unauthorized error leaves this
            // section's state unchanged and asks for login instead.
            _categories.fetch(
                fetchData = fetchCategoriesUseCase::invoke,
                onError = { ex -> onApiCallFailure(_categories, ex) }
            )
        }
    }

    private fun fetchOffers() {
        viewModelScope.launch {
            _incredibleItems.fetch(
                fetchData = { fetchIncredibleItemsUseCase(page = 1, pageSize = 5) },
                onError = { ex ->
                    onApiCallFailure(_incredibleItems, ex)
                }
            )
        }
    }

    private fun fetchMerchants() {
        viewModelScope.launch {
            _merchants.fetch(
                fetchData = { fetchMerchantsUseCase(page = 1, pageSize = 8, paymentMethod = null).map { it.items } },
                onError = { ex -> onApiCallFailure(_merchants, ex) }
            )
        }
    }

    /**
     * Bypasses the cache. A Success written here flows through `settings` and reloads every
     * section, but only while `settings` is being collected.
     */
    fun refresh() {
        viewModelScope.launch {
            // No `onError` is given here, unlike the section loaders.
            _settings.fetch(fetchData = { fetchSettings(skipCache = true) })
        }
    }

    /**
     * The default of `skipCache = false` applies to the first load from `onStart`; `refresh`
     * passes true.
     */
    private suspend fun fetchSettings(skipCache: Boolean = false): Result<List<BnplHomeSetting>> =
        fetchHomeSettingsUseCase(skipCache = skipCache).map {
            // Drops any element that is not a `BnplHomeSetting`.
            it.filterIsInstance<BnplHomeSetting>()
        }

    private fun updateOptionCards(setting: BnplHomeSetting) {
        // Loading is set first and then replaced at once, so the UI may never see this
        // intermediate state.
        _optionCards.update { DataState.Loading }
        _optionCards.update {
            val items = setting.items.filterIsInstance<BnplSettingItem.OptionCard>()
            // Sorts ascending by priority, so priorities 3, 1, 2 come out as 1, 2, 3. A setting
            // with no option-card items becomes an Error with a fixed message.
            if (items.isNotEmpty()) DataState.Success(items.sortedBy { it.priority }) else DataState.Error(
                "خطای نامشخص"
            )
        }
    }

    private fun updateBanner(setting: BnplHomeSetting) {
        // Follows the same Loading-then-result pattern as `updateOptionCards`.
        _banners.update { DataState.Loading }
        _banners.update {
            val banners = setting.items.filterIsInstance<BnplSettingItem.Banner>()
            // If the setting holds no banner items, the section shows a fixed error message
            // instead of an empty list.
            if (banners.isNotEmpty()) DataState.Success(banners.sortedBy { it.priority }) else DataState.Error(
                "خطای نامشخص"
            )
        }
    }

    // ── Public UI actions ────────────────────────────────────────────────────────

    fun toggleBottomSheetVisibility() {
        // Each call flips the current value, so two calls in a row return it to where it was.
        _isBottomSheetVisible.update { !it }
    }

    fun sendUserInteractionEvent(event: AppEvent, attributes: List<Pair<String, String>>) {
        viewModelScope.launch {
            // Sends one CLICK event per call, wrapped in a single-element array.
            newEventUserCase(arrayOf(
                createEvent {
                    event(event)
                    eventType(EventType.CLICK)
                    // Pairs are added as attributions in list order; an empty list sends the event
                    // with no attributions.
                    attributes.forEach { (k, v) -> attribution(k, v) }
                }
            ))
        }
    }

    // ── Error handler ────────────────────────────────────────────────────────────

    private fun <T> onApiCallFailure(flow: MutableStateFlow<DataState<T>>, ex: Throwable) {
        // Unauthorized errors leave the section's current state as it is and only ask the UI to go
        // to login.
        if (ex is UnauthorizedException) {
            // `emit` suspends, so it runs in its own coroutine; this keeps the caller from waiting
            // on collectors.
            viewModelScope.launch { _navigateToLogin.emit(Unit) }
        } else {
            // A null exception message becomes an empty string, so the Error state never holds
            // null.
            flow.update { DataState.Error(ex.message ?: "") }
        }
    }
}
