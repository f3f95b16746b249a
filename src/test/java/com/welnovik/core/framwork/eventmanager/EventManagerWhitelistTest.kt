/*
 * Checks that `sendWebEngageEvent` forwards an event only when its page is in the page list or its
 * button is in the button list. Of four events, one page visit and one button click match, and the
 * test checks the names and attributes that reach the WebEngage analytics.
 */
package com.welnovik.core.framwork.eventmanager

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.webengage.sdk.android.WebEngage
import com.welnovik.core.dataStore.DataStoreManager
import com.welnovik.core.framwork.eventmanager.metrix.MetrixCampaignAttributesUseCase
import com.welnovik.core.framwork.eventmanager.metrix.MetrixService
import com.welnovik.core.framwork.eventmanager.webengage.WebEngageService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventManagerWhitelistTest {

    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    /**
     * The event manager is built from the real Metrix and WebEngage services, with a real data
     * store under Robolectric.
     */
    private val eventManager = EventManager(
        MetrixService(
            MetrixCampaignAttributesUseCase(
                DataStoreManager(ApplicationProvider.getApplicationContext()),
                moshi,
            )
        ),
        WebEngageService(),
    )

    @Test
    fun onlyEventsOfWhitelistedPagesOrButtonsReachWebEngage() = runBlocking {
        val analytics = WebEngage.get().analytics()
        // Only events added after this count, so anything tracked earlier cannot affect the
        // result.
        val before = analytics.trackedEvents.size
        // Only the "home" page and the "button-faq" button are allowed. The funds visit and the
        // bank navbar click must be dropped.
        val pages = listOf("home")
        val buttons = listOf("button-faq")

        listOf(
            AppEvent.VisitHome,
            AppEvent.VisitFunds,
            AppEvent.ClickButtonProfileFaq,
            AppEvent.ClickButtonBankNavbar,
        ).forEach { eventManager.sendWebEngageEvent(it, EventType.CLICK, emptyMap(), pages, buttons) }

        val sent = analytics.trackedEvents.drop(before)
        assertEquals(listOf("Visit_Home", "ClickButton_Faq"), sent.map { it.eventName })
        // The FAQ click carries its page name "profile" even though that page is not listed,
        // because passing the button list is enough.
        assertEquals("profile", sent[1].attributes["Page Name"])
        assertEquals("button-faq", sent[1].attributes["Button Name"])
    }
}
