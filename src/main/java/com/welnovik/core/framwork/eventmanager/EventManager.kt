/*
 * Turns app navigation and app events into analytics calls for Metrix and WebEngage.
 * updateSelectedRoute maps each route to a screen name, reports it to WebEngage and pushes it onto
 * a small route stack. sendWebEngageEvent later reads that stack to add a "From" attribute.
 * dispatch sends one event to both services on the IO dispatcher, and each sender drops events
 * that have no form in its service.
 */
package com.welnovik.core.framwork.eventmanager

import android.util.Log
import com.welnovik.core.framwork.eventmanager.metrix.MetrixEvent
import com.welnovik.core.framwork.eventmanager.metrix.MetrixService
import com.welnovik.core.framwork.eventmanager.util.FixedSizeStack
import com.welnovik.core.framwork.eventmanager.webengage.WebEngageEvent
import com.welnovik.core.framwork.eventmanager.webengage.WebEngageService
import com.webengage.sdk.android.WebEngage
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private const val TAG = "EventManager"

class EventManager @Inject constructor(
    private val metrixService: MetrixService,
    private val webEngageService: WebEngageService,
) {


    /**
     * Holds the most recently reported screen names; created with 2 so that appendLastRoute can
     * read an earlier entry.
     */
    private val routeDoubleStack: FixedSizeStack<String> = FixedSizeStack(2)

    fun updateSelectedRoute(route: String, routeParams: Map<String, String>) {
        // A "tab" parameter takes precedence over the route, so route "home" with tab "invest" is
        // reported as "fund".
        val selectedRoute = routeParams["tab"] ?: route
        // This check is case-sensitive and runs before lowercasing, so only an exact "main" is
        // skipped, and it never reaches the stack.
        if (selectedRoute == "main") return
        //Mapping routes to the screen names reported to analytics.
        val mappedSelectedRoute = when (selectedRoute.lowercase()) {
            "PmaList".lowercase() -> "pma"
            "PmaDetail".lowercase() -> "user-pma-detail"
            "PmaPlan".lowercase() -> "pma-detail"
            "FaqList".lowercase(), "FaqDetail".lowercase() -> "faq"
            "splash".lowercase() -> "login"
            "invest".lowercase() -> "fund"
            "BuyFund".lowercase() -> "buy-fund"
            "FastInvest".lowercase() -> "bank-fast-invest"
            "SellFund".lowercase() -> "sell-fund"
            "funddetail".lowercase() -> "fund-detail"
            "AssetBack".lowercase() -> "asset-back"
            "BankOnboarding".lowercase() -> "bank-onboarding"
            "ChangeBroker".lowercase() -> "change-broker"
            else -> selectedRoute.lowercase()
        }
        WebEngage.get().analytics().screenNavigated(mappedSelectedRoute, routeParams)
        routeDoubleStack.push(mappedSelectedRoute)
    }

    suspend fun dispatch(
        event: AppEvent,
        eventType: EventType,
        otherAttributions: MutableMap<String, Any> = HashMap(),
        eventPageVisitWhiteList: List<String>,
        eventButtonClickWhiteList: List<String>,
    ): Job = withContext(Dispatchers.IO) {
        // Copies the map so that later changes by the caller cannot reach the two coroutines.
        val immutableAttributions = otherAttributions.toMap()
        // Both sends run as children of this scope, so withContext returns only after both finish;
        // its value is the WebEngage Job.
        launch { sendMetrixEvent(event, immutableAttributions) }
        launch {
            sendWebEngageEvent(
                event,
                eventType,
                immutableAttributions,
                eventPageVisitWhiteList,
                eventButtonClickWhiteList
            )
        }
    }

    internal suspend fun sendMetrixEvent(event: AppEvent, otherAttributions: Map<String, Any>) {
        // A null conversion means the event has no Metrix form, so nothing is sent.
        val metrixEvent = with(MetrixEvent) { event.toMetrixEvent() } ?: return
        // Metrix receives every attribute value as its string form.
        metrixService.dispatch(metrixEvent, otherAttributions.mapValues { it.value.toString() })
    }

    internal suspend fun sendWebEngageEvent(
        event: AppEvent,
        eventType: EventType,
        otherAttributions: Map<String, Any>,
        eventPageVisitWhiteList: List<String>,
        eventButtonClickWhiteList: List<String>,
    ) {
        val webEngageEvent = with(WebEngageEvent) { event.toWebEngageEvent() } ?: return
        val attr = appendLastRoute(otherAttributions.toMutableMap())
        // The event passes if its category is in the page-visit list or its action is in the
        // button-click list; otherwise it is logged and dropped.
        if (!eventPageVisitWhiteList.contains(webEngageEvent.category) && !eventButtonClickWhiteList.contains(
                webEngageEvent.action
            )
        ) {
            Log.d(
                TAG,
                "Dismissing Event ${webEngageEvent.eventName} because it's not on the whitelist."
            )
            return
        }
        webEngageService.dispatch(webEngageEvent, eventType, attr)
    }

    private fun appendLastRoute(attributions: MutableMap<String, Any>): MutableMap<String, Any> {
        if (routeDoubleStack.isEmpty()) return attributions
        // Prefers the bottom entry and falls back to the top; the non-null assertion relies on the
        // emptiness check above.
        attributions["From"] = routeDoubleStack.peekBottom() ?: routeDoubleStack.peekTop()!!
        return attributions
    }
}
