/*
 * Backs the buy-now-pay-later announcement screen with two lazily loaded states, the announcement
 * settings and whether the user has already asked for counselling, plus a stream of one-time error
 * events. Each state is a private mutable flow that a public StateFlow mirrors. Collecting a
 * public flow first hands its loader to fetch. refresh and submitUser later write into the same
 * private flows. submitUser also reports a click to analytics through sendUserInteractionEvent.
 */
package com.welnovik.mobile_ui.bnpl.home.annoncement

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.core.framwork.eventmanager.EventType
import com.welnovik.core.framwork.eventmanager.createEvent
import com.welnovik.domain.repository.bnpl.common.model.BnplAnnouncementSetting
import com.welnovik.domain.usecase.bnpl.home.FetchHomeSettingsUseCase
import com.welnovik.domain.usecase.bnpl.home.SubmitCounsellingInquiryUseCase
import com.welnovik.domain.usecase.bnpl.home.SubmitCounsellingRequestUseCase
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase
import com.welnovik.domain.usecase.onboarding.login.GetUserNameUUIDUseCase
import com.welnovik.mobile_ui.common.model.Error
import com.welnovik.mobile_ui.common.model.OneTimeEvent
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.fetch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class BnplAnnouncementViewModel
@Inject
constructor(
        private val fetchHomeSettings: FetchHomeSettingsUseCase,
        private val submitCounsellingInquiry: SubmitCounsellingInquiryUseCase,
        private val submitCounsellingRequest: SubmitCounsellingRequestUseCase,
        private val getUserId: GetUserNameUUIDUseCase,
        private val newEventUserCase: NewEventUserCase
) : ViewModel() {

    // UI State
    private val _settings = MutableStateFlow<DataState<BnplAnnouncementSetting>>(DataState.Loading)
    // onStart runs each time upstream collection begins, and WhileSubscribed(5000) stops upstream
    // five seconds after the last collector leaves, so the settings load again when a collector
    // returns after a longer gap.
    val settings: StateFlow<DataState<BnplAnnouncementSetting>> =
            _settings
                    .onStart { _settings.fetch({ fetchAnnouncementSettings() }) }
                    .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), DataState.Loading)

    private val _isRegistered = MutableStateFlow<DataState<Boolean>>(DataState.Loading)
    // Loads from the counselling inquiry on first collection; submitUser later sets it to
    // Success(true) directly, without a new inquiry.
    val isRegistered: StateFlow<DataState<Boolean>> =
            _isRegistered
                    .onStart { _isRegistered.fetch({ fetchCounsellingStatus() }) }
                    .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), DataState.Loading)

    // One-time Events
    private val _events = MutableSharedFlow<OneTimeEvent>()
    // The backing flow has no replay, so an event emitted while nothing collects is lost.
    val events: SharedFlow<OneTimeEvent> = _events.asSharedFlow()

    // API Calls
    fun refresh() {
        // Skips the cache, and the result goes into _settings, which the screen sees through
        // settings.
        viewModelScope.launch { _settings.fetch({ fetchAnnouncementSettings(skipCache = true) }) }
    }

    fun submitUser() {
        viewModelScope.launch {
            val result = submitCounsellingRequest("ANNOUNCEMENT_BNPL")
            result.onSuccess { _isRegistered.value = DataState.Success(true) }
            // The analytics below runs after either outcome; emit may suspend until current
            // collectors have taken the error.
            result.onFailure { _events.emit(Error.FAILED_TO_CONNECT_TO_SERVER) }
            val userId = getUserId()
            sendUserInteractionEvent(
                    event = AppEvent.ClickButtonCFPromotionNotifyMe,
                    "Object ID" to userId
            )
        }
    }

    private suspend fun fetchAnnouncementSettings(
            skipCache: Boolean = false
    ): Result<BnplAnnouncementSetting> {
        return fetchHomeSettings(skipCache).mapCatching {
            // Keeps the first setting of the announcement type; if there is none, error throws and
            // mapCatching turns it into a failed Result.
            it.filterIsInstance<BnplAnnouncementSetting>().firstOrNull()
                    ?: error("خطای نامشخص")
        }.mapCatching { BnplAnnouncementSetting(it.items.sortedBy { item -> item.priority }) }
    }

    private suspend fun fetchCounsellingStatus(): Result<Boolean> {
        return submitCounsellingInquiry("ANNOUNCEMENT_BNPL")
    }

    // Analytics
    fun sendUserInteractionEvent(event: AppEvent, vararg attributes: Pair<String, String>) {
        // Runs in viewModelScope without waiting for a result. Every event built here has type
        // CLICK and takes the attributes in the order given, and it is sent as a one-element
        // array.
        viewModelScope.launch {
            val analyticsEvent = createEvent {
                event(event)
                eventType(EventType.CLICK)
                attributes.forEach { (key, value) -> attribution(key, value) }
            }
            newEventUserCase(arrayOf(analyticsEvent))
        }
    }
}
