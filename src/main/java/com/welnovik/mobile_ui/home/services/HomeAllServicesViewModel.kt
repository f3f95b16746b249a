/*
 * Keeps the all-services screen state as a DataState flow that stays Loading until the fetch use
 * case fills it, and sends click events through a separate event use case. Collecting allServices
 * starts the load, and getAllServices can also be called directly to reload.
 */
package com.welnovik.mobile_ui.home.services

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.core.framwork.eventmanager.EventType
import com.welnovik.core.framwork.eventmanager.createEvent
import com.welnovik.domain.repository.home.model.HomeService
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase
import com.welnovik.domain.usecase.home.FetchHomeAllServicesUseCase
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.fetch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class HomeAllServicesViewModel @Inject constructor(
    private val fetchHomeAllServices: FetchHomeAllServicesUseCase,
    private val newEventUserCase: NewEventUserCase,
) : ViewModel() {

    /**
     * Backing state written by fetch; the UI sees it only through allServices.
     */
    private val _allServices = MutableStateFlow<DataState<ImmutableList<HomeService>>>(DataState.Loading)

    // Loads the services as soon as the flow gets collected.
    val allServices: StateFlow<DataState<ImmutableList<HomeService>>> = _allServices
        .onStart { getAllServices() }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000L),
            initialValue = DataState.Loading
        )

    /**
     * Runs from onStart on the first collection, and again when collection resumes after sharing
     * has stopped, which happens more than 5 seconds after the last collector left.
     */
    fun getAllServices() {
        viewModelScope.launch {
            _allServices.fetch(fetchHomeAllServices::invoke)
        }
    }

    fun sendUserInteractionEvent(event: AppEvent) {
        viewModelScope.launch {
            // Sends one event, tagged as a CLICK, in a single-element array.
            newEventUserCase.invoke(arrayOf(createEvent {
                this.event(event)
                eventType(EventType.CLICK)
            }))
        }
    }
}
