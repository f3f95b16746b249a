/*
 * Drives the signed-in app and checks what its events do. One test checks that a tab tap's event
 * reaches WebEngage. The other checks that one tap sends exactly one Metrix event and records
 * exactly one WebEngage screen.
 */
package com.welnovik.core.framwork.eventmanager

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.webengage.sdk.android.WebEngage
import com.welnovik.mobile_ui.app.AppSession
import ir.metrix.analytics.MetrixAnalytics
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class WhitelistedEventsTest : AppSession() {

    @Test
    fun theAppsEventsReachWebEngageThroughTheServersWhitelist() {
        val tracked = WebEngage.get().analytics().trackedEvents
        // The count taken before sign-in means only events caused by this test are searched.
        val before = tracked.size
        signIn()
        click("بانک")
        // Waits up to 10 000 ms for the bank home visit event; if it never arrives, `waitUntil`
        // times out and the test fails.
        compose.waitUntil(10_000) { tracked.drop(before).any { it.eventName == "Visit_BankHome" } }
    }

    @Test
    fun oneTapOnATabSendsOneClickAndOneScreenEvent() {
        signIn()
        val screens = WebEngage.get().analytics().navigatedScreens
        // Both counts are taken together, before the tap, so each `drop` below sees only what the
        // tap caused.
        val (sent, shown) = MetrixAnalytics.sentEvents.size to screens.size
        click("دارایی")
        // The events go out on Dispatchers.IO, which Compose's idling doesn't wait for.
        await { MetrixAnalytics.sentEvents.drop(sent).any { it.slug == "xmvxz" } }
        // After the first event shows up, idling lets the remaining work settle. A duplicate would
        // then be counted, making the exact counts of 1 meaningful.
        idle()
        assertEquals(1, MetrixAnalytics.sentEvents.drop(sent).count { it.slug == "xmvxz" })
        assertEquals(1, screens.drop(shown).count { it.screenName == "assets" })
    }
}
