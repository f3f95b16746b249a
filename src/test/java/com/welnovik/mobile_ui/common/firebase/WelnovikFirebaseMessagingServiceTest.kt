package com.welnovik.mobile_ui.common.firebase

import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.welnovik.core.dataStore.DataStoreManager
import com.welnovik.domain.usecase.core.storage.RetrieveDeeplinkRouteUseCase
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WelnovikFirebaseMessagingServiceTest {

    /** The service, injected by the app's component, keeps a push's route for the app to open. */
    @Test
    fun aPushWithARouteIsStoredForTheAppToOpen() {
        val service = Robolectric.buildService(WelnovikFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("navigate", "funds") }))

        val retrieve = RetrieveDeeplinkRouteUseCase(DataStoreManager(ApplicationProvider.getApplicationContext()))
        val route = runBlocking {
            withTimeout(5_000) {
                while (retrieve() != "funds") delay(20)
                retrieve()
            }
        }
        assertEquals("funds", route)
    }
}
