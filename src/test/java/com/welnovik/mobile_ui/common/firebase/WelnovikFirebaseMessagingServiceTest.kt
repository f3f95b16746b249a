/*
 * Checks that a push message carrying a navigate entry is kept by the messaging service and acted
 * on later, under Robolectric on a fixed phone-sized screen. The service is built and handed a
 * RemoteMessage before anyone signs in. The session then signs in, and the test waits for the
 * current route to become the profile detail. Last, it reads the stored deeplink route back
 * through its use case to see that it was emptied once used.
 */
package com.welnovik.mobile_ui.common.firebase

import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.messaging.RemoteMessage
import com.welnovik.core.dataStore.DataStoreManager
import com.welnovik.domain.usecase.core.storage.RetrieveDeeplinkRouteUseCase
import com.welnovik.mobile_ui.app.AppSession
import com.welnovik.mobile_ui.onBoarding.profileDetail.screen.navigation.PROFILE_DETAIL_ROUTE
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class WelnovikFirebaseMessagingServiceTest : AppSession() {

    /**
     * X10: the service, injected by the app's component, keeps a push's route; the app opens it once the user
     * arrives signed in, and clears it.
     */
    @Test
    fun aPushWithARouteOpensWhenTheUserArrives() {
        // The service gets the message before signIn, so the route can only be reached through
        // what the service stored. The Bundle's navigate key carries the route.
        Robolectric.buildService(WelnovikFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage(Bundle().apply { putString("navigate", PROFILE_DETAIL_ROUTE) }))
        signIn()

        await { route() == PROFILE_DETAIL_ROUTE }
        // A fresh use case over a new DataStoreManager reads the same application's store, so the
        // empty result shows the kept route was cleared after it was opened.
        val retrieve = RetrieveDeeplinkRouteUseCase(DataStoreManager(ApplicationProvider.getApplicationContext()))
        assertEquals("", runBlocking { retrieve() })
    }
}
