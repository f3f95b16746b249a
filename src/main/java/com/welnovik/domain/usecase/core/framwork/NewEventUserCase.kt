/*
 * Dispatches one or more tracking events through EventManager, fetching the page-visit and
 * button-click whitelists once per call. If that fetch fails, the events are still dispatched,
 * with empty whitelists. Click events get the user's phone number added under "mobile" before
 * dispatch, while other event types pass their attributions unchanged.
 */
package com.welnovik.domain.usecase.core.framwork

import com.welnovik.core.framwork.eventmanager.EventContainer
import com.welnovik.core.framwork.eventmanager.EventManager
import com.welnovik.core.framwork.eventmanager.EventType
import com.welnovik.domain.repository.general.GeneralRepository
import com.welnovik.domain.repository.general.model.EventWhitelistUiModel
import com.welnovik.domain.usecase.profile.FetchUserPhoneNumberUseCase
import javax.inject.Inject

class NewEventUserCase @Inject constructor(
    private val fetchUserPhoneNumberUseCase: FetchUserPhoneNumberUseCase,
    private val eventManager:EventManager,
    private val generalRepository: GeneralRepository
) {
    /**
     * Wraps a single event in a one-element array so it goes through the same whitelist fetch and
     * dispatch path as a batch.
     */
    suspend operator fun invoke(event: EventContainer) = invoke(arrayOf(event))

    suspend operator fun invoke(event:Array<EventContainer>){
        generalRepository.fetchEventsWhitelist().onSuccess {
            sendEvents(event,it)
        }.onFailure {
            sendEvents(event,null)
        }
    }
    @Suppress("UNCHECKED_CAST")
    private suspend fun sendEvents(events: Array<EventContainer>, whiteListEventsDate: EventWhitelistUiModel?){
         for (mEvent in events){
             // The cast does not copy the map, so for click events appendMobile writes into the
             // event's own attributions.
             eventManager.dispatch(
                 event=mEvent.event,
                 otherAttributions = (mEvent.attributions as MutableMap<String, Any?>).let {  att->
                     if(mEvent.eventType == EventType.CLICK) appendMobile(att)
                     else att
                 } as MutableMap<String, Any>,
                 eventPageVisitWhiteList = whiteListEventsDate?.pageVisit ?: listOf() ,
                 eventButtonClickWhiteList = whiteListEventsDate?.buttonClick ?: listOf(),
                 eventType = mEvent.eventType
             )
         }
    }
    private suspend fun appendMobile(attributions: MutableMap<String, Any?>):MutableMap<String, Any?>{
        // Overwrites any "mobile" entry already present in the attributions.
        attributions["mobile"]=fetchUserPhoneNumberUseCase()
        return attributions
    }
}
