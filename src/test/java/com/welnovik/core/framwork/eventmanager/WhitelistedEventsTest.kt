package com.welnovik.core.framwork.eventmanager

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.webengage.sdk.android.WebEngage
import com.welnovik.mobile_ui.app.AppSession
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
        val before = tracked.size
        signIn()
        click("بانک")
        compose.waitUntil(10_000) { tracked.drop(before).any { it.eventName == "Visit_BankHome" } }
    }
}
