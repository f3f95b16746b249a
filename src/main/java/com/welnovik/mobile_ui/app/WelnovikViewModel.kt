/*
 * Holds the app shell's bottom navigation tabs and store install links as lazily loaded state
 * flows, records tab clicks as analytics events, and opens a stored deeplink route once. Each
 * public flow is built in init from a private MutableStateFlow. Its fetch starts when a collector
 * arrives, through onStart. Sharing stops five seconds after the last collector leaves, so a later
 * collector restarts the upstream and triggers a fresh fetch. updateSelectedRoute hands the route
 * to the event manager and then launches the click event.
 */
package com.welnovik.mobile_ui.app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.core.framwork.eventmanager.EventManager
import com.welnovik.core.framwork.eventmanager.EventType
import com.welnovik.core.framwork.eventmanager.createEvent
import com.welnovik.domain.repository.fund.FundRepository
import com.welnovik.domain.repository.fund.model.HomeNavigationItemUiModel
import com.welnovik.domain.repository.general.model.StoreUiModel
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase
import com.welnovik.domain.usecase.core.storage.RetrieveDeeplinkRouteUseCase
import com.welnovik.domain.usecase.core.storage.StoreDeeplinkRouteUseCase
import com.welnovik.domain.usecase.core.update.GetApplicationInstallLinksUseCase
import com.welnovik.mobile_ui.common.resolveInternalNavigationRoute
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.fetch
import com.welnovik.mobile_ui.tabs.BottomTabsDefaultStateProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class WelnovikViewModel @Inject constructor(
    private val fundRepository: FundRepository,
    defaultStateProvider: BottomTabsDefaultStateProvider,
    private val newEventUserCase: NewEventUserCase,
    private val fetchApplicationInstallLinks: GetApplicationInstallLinksUseCase,
    private val eventManager: EventManager,
    private val retrieveDeeplinkRoute: RetrieveDeeplinkRouteUseCase,
    private val storeDeeplinkRoute: StoreDeeplinkRouteUseCase
) : ViewModel() {
    /**
     * Starts as Loading, but collectors of navigationButtons see the defaultStateProvider value
     * until the upstream delivers its first value.
     */
    private val _navigationButtons =
        MutableStateFlow<DataState<ImmutableList<HomeNavigationItemUiModel>>>(DataState.Loading)
    val navigationButtons: StateFlow<DataState<ImmutableList<HomeNavigationItemUiModel>>>
    private val _installLinks = MutableStateFlow<DataState<ImmutableList<StoreUiModel>>>(DataState.Loading)
    val installLinks: StateFlow<DataState<ImmutableList<StoreUiModel>>>


    init {
        // onStart calls getNavTabs, which launches its own coroutine instead of suspending, so
        // collection of _navigationButtons begins without waiting for the fetch to finish.
        navigationButtons = _navigationButtons
            .onStart { getNavTabs() }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5000),
                initialValue = defaultStateProvider()
            )


        // Here fetch is called directly inside onStart, so the upstream collection of
        // _installLinks begins only after that call returns.
        installLinks = _installLinks
            .onStart { _installLinks.fetch(fetchData = { fetchApplicationInstallLinks() }) }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5000),
                initialValue = DataState.Loading
            )
    }

    /**
     * Each call launches an independent fetch and does not cancel earlier ones, so overlapping
     * calls can both write _navigationButtons.
     */
    fun getNavTabs() {
        viewModelScope.launch {
            _navigationButtons.fetch(fetchData = { fundRepository.fetchHomeNavigation() })
        }
    }

    /**
     * Opens the route a tapped push left (MainActivity and the messaging service store it) once,
     * then clears it; with none stored it does nothing.
     */
    fun openDeeplinkRoute(navigate: (String) -> Unit) {
        viewModelScope.launch {
            // A null route skips both the reset and navigate. The reset runs before navigate, so
            // the stored route is already cleared even if navigate throws.
            resolveInternalNavigationRoute(retrieveDeeplinkRoute(), null)?.let { route ->
                storeDeeplinkRoute.resetDeeplinkRoute()
                navigate(route)
            }
        }
    }

    fun updateSelectedRoute(route: String, routeParams: Map<String, String>) {
        // This runs synchronously. The analytics event follows in its own coroutine, and its Job
        // is discarded here.
        eventManager.updateSelectedRoute(route, routeParams)
        sendTabClickEvents(route)
    }

    fun sendTabClickEvents(route: String): Job = viewModelScope.launch {
        // Only "ASSETS" and "BANK" map to an event. Any other route, for example "HOME", yields
        // null and nothing is sent. The launched Job is returned so a caller can join or cancel
        // it.
        when (route) {
            "ASSETS" -> AppEvent.ClickButtonAssetsNavbar
            "BANK" -> AppEvent.ClickButtonBankNavbar
            else -> null
        }?.let { event ->
            newEventUserCase(createEvent {
                event(event)
                eventType(EventType.CLICK)
            })
        }
    }
}
