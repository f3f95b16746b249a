/*
 * Loads the merchants page layout as a list of settings and fills one state flow per page section
 * from it. Loading starts when settings is first collected. Each successful settings emission is
 * walked in onEach. Search box and banner state are derived directly from the setting, while
 * categories, offers and merchants each start their own fetch into a separate flow. refresh writes
 * a new settings result into the same backing flow, so while settings is collected the sections
 * are rebuilt. User clicks are reported separately through sendUserInteractionEvent.
 */
package com.welnovik.mobile_ui.bnpl.merchant

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.core.framwork.eventmanager.EventType
import com.welnovik.core.framwork.eventmanager.createEvent
import com.welnovik.domain.repository.bnpl.common.model.BnplCategory
import com.welnovik.domain.repository.bnpl.common.model.BnplHomeSetting
import com.welnovik.domain.repository.bnpl.common.model.BnplMerchant
import com.welnovik.domain.repository.bnpl.common.model.BnplSettingItem
import com.welnovik.domain.repository.bnpl.common.model.BnplSettingItemType
import com.welnovik.domain.repository.bnpl.common.model.IncredibleItem
import com.welnovik.domain.usecase.bnpl.home.FetchCategoriesUseCase
import com.welnovik.domain.usecase.bnpl.home.FetchIncredibleItemsUseCase
import com.welnovik.domain.usecase.bnpl.home.FetchMerchantsUseCase
import com.welnovik.domain.usecase.bnpl.merchant.FetchMerchantSettingsUseCase
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.DataState.Loading
import com.welnovik.mobile_ui.common.util.fetch
import dagger.hilt.android.lifecycle.HiltViewModel
import io.sentry.android.core.SentryLogcatAdapter
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

private const val TAG = "MerchantsViewModel"

@HiltViewModel
class BnplMerchantsViewModel @Inject constructor(
    private val fetchMerchantSettingsUseCase: FetchMerchantSettingsUseCase,
    private val fetchCategoriesUseCase: FetchCategoriesUseCase,
    private val fetchIncredibleItemsUseCase: FetchIncredibleItemsUseCase,
    private val fetchMerchantsUseCase: FetchMerchantsUseCase,
    private val newEventUserCase: NewEventUserCase,
) : ViewModel() {

    /**
     * Backing state that fetch writes into. It starts as Loading, so collectors see a loading
     * state before the first result arrives.
     */
    private val _settings = MutableStateFlow<DataState<List<BnplHomeSetting>>>(Loading)
    /**
     * stateIn with WhileSubscribed(5000) runs the upstream, including the onStart fetch, only
     * while collected and stops it 5 seconds after the last collector leaves. A collector arriving
     * later restarts it, so onStart fetches again. Because nothing runs before a subscriber
     * exists, the onEach lambda can reference the section flows declared further down.
     */
    val settings: StateFlow<DataState<List<BnplHomeSetting>>> = _settings
        // Fetch data only if the Flow is collected
        .onStart { _settings.fetch(fetchData = fetchMerchantSettingsUseCase::invoke) }
        .onEach { state ->
            if (state is DataState.Success) {
                // Settings are handled in list order. If a search-box or banner type appears
                // twice, the later entry overwrites the state set by the earlier one.
                state.data.forEach { setting ->
                    when (setting.type) {
                        BnplSettingItemType.SEARCH_BOX -> updateSearchBox(setting)
                        BnplSettingItemType.CATEGORIES -> {
                            // The onSuccess handler keeps only the first four categories. A list
                            // of 10 shows items 0 to 3, and a list of 3 is kept whole.
                            _categories.fetch(
                                fetchData = fetchCategoriesUseCase::invoke,
                                onSuccess = { list ->
                                    _categories.update { DataState.Success(list.take(4)) }
                                }
                            )
                        }

                        BnplSettingItemType.BANNER -> updateBanner(setting)
                        BnplSettingItemType.OFFERS -> {
                            // Requests only the first page, with five offers.
                            _incredibleItems.fetch(fetchData = {
                                fetchIncredibleItemsUseCase.invoke(
                                    page = 1,
                                    pageSize = 5
                                )
                            })
                        }

                        BnplSettingItemType.MERCHANTS -> {
                            // Requests the first page of eight merchants with no payment-method
                            // filter, then maps the response to its items so the flow holds only
                            // the list.
                            _merchants.fetch(fetchData = {
                                fetchMerchantsUseCase.invoke(
                                    page = 1,
                                    pageSize = 8,
                                    paymentMethod = null
                                ).map {res->
                                    res.items
                                }
                            })
                        }
                        // These types need no state in this screen. They are listed so they don't
                        // fall into the logging branch below.
                        BnplSettingItemType.PLANS_CARD ,
                        BnplSettingItemType.OPTIONS_CARD-> {}

                        else -> SentryLogcatAdapter.e(
                            "MerchantsViewModel",
                            "BnplHomeSettingItem: ${setting.type} is not handled"
                        )
                    }
                }
            }

        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            Loading
        )

    /**
     * If settings is being collected, the new Success result passes through onEach and re-triggers
     * every section update.
     */
    fun refresh() {
        viewModelScope.launch {
            _settings.fetch(fetchData = fetchMerchantSettingsUseCase::invoke)
        }
    }

    /**
     * Starts as Success(null), so no placeholder is shown until a visible search-box setting
     * arrives.
     */
    private val _searchBoxPlaceHolder = MutableStateFlow<DataState<String?>>(DataState.Success(null))
    val searchBoxPlaceHolder = _searchBoxPlaceHolder.asStateFlow()

    private fun updateSearchBox(setting: BnplHomeSetting) {
        // A setting with isVisible false or null leaves the previous value unchanged. Loading is
        // replaced within the same call, so a StateFlow collector may never observe it.
        if (setting.isVisible == true) {
            _searchBoxPlaceHolder.update { Loading }
            setting.placeHolder?.let { value ->
                _searchBoxPlaceHolder.update { DataState.Success(value) }
            }
                ?: _searchBoxPlaceHolder.update { DataState.Error("خطای نامشخص") }

        }
    }

    /**
     * Starts as an empty success, so the banner area shows nothing before a banner setting is
     * handled.
     */
    private val _banners =
        MutableStateFlow<DataState<List<BnplSettingItem.Banner>>>(DataState.Success(emptyList()))
    val banner = _banners.asStateFlow()

    private fun updateBanner(setting: BnplHomeSetting) {
        _banners.update { Loading }
        _banners.update {
            // Only Banner items are kept, sorted ascending by priority, so priorities 3, 1, 2 come
            // out as 1, 2, 3. If no banner items are present, the state becomes an Error with a
            // fixed message.
            setting.items
                .filterIsInstance<BnplSettingItem.Banner>()
                .takeIf { it.isNotEmpty() }?.let {
                    val sortedItems = it.sortedBy { it.priority }
                    DataState.Success(sortedItems)
                } ?: DataState.Error("خطای نامشخص")
        }
    }


    /**
     * This flow and the two below start as empty successes and are written only from the settings
     * onEach handler.
     */
    private val _categories =
        MutableStateFlow<DataState<List<BnplCategory>>>(value = DataState.Success(emptyList()))
    val categories = _categories.asStateFlow()

    private val _incredibleItems =
        MutableStateFlow<DataState<List<IncredibleItem>>>(DataState.Success(emptyList()))
    val incredibleItems = _incredibleItems.asStateFlow()

    private val _merchants =
        MutableStateFlow<DataState<List<BnplMerchant>>>(DataState.Success(emptyList()))
    val merchants = _merchants.asStateFlow()


    /**
     * Wraps the given event as a single CLICK event, adding each attribute pair in order, and
     * passes the one-element array to newEventUserCase. The call runs in viewModelScope, so it is
     * cancelled if the ViewModel is cleared first.
     */
    fun sendUserInteractionEvent(event: AppEvent, attributes: List<Pair<String, String>>) {
        viewModelScope.launch {
            val events = arrayOf(
                createEvent {
                    event(event)
                    eventType(EventType.CLICK)
                    attributes.forEach { attribution(it.first, it.second) }
                }
            )
            newEventUserCase.invoke(events)
        }
    }

}
