/*
 * Handles incoming push messages and token refreshes, passing them to storage use cases and the
 * WebEngage SDK. A message's "navigate" value and a new token are both saved on background
 * coroutines in one shared scope, while the WebEngage calls run directly on the callback thread.
 */
package com.welnovik.mobile_ui.common.firebase

import com.welnovik.domain.usecase.core.storage.StoreDeeplinkRouteUseCase
import com.welnovik.domain.usecase.core.storage.StoreFirebaseTokenUseCase
import com.google.firebase.messaging.RemoteMessage
import com.webengage.sdk.android.WebEngage
import dagger.hilt.android.AndroidEntryPoint
import io.sentry.android.core.SentryLogcatAdapter
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@AndroidEntryPoint
class WelnovikFirebaseMessagingService : Hilt_WelnovikFirebaseMessagingService() {
    private val job = SupervisorJob()
    /**
     * Dispatchers.IO keeps the suspend use cases off the callback thread, and the SupervisorJob
     * stops one failed launch from cancelling the scope for later ones.
     */
    private val scope = CoroutineScope(Dispatchers.IO + job)

    @Inject
    lateinit var storeDeeplinkRouteUseCase: StoreDeeplinkRouteUseCase

    @Inject
    lateinit var storeFireBaseToken: StoreFirebaseTokenUseCase

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        // The route is saved asynchronously, so WebEngage may receive the message before the route
        // is stored.
        scope.launch {
            storeDeeplinkRoute(message = message)
        }
        //check if webengage sent the message or not
        if (message.data.containsKey("source") && "webengage".equals(message.data["source"])) {
            WebEngage.get().receive(message.data)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        SentryLogcatAdapter.w("oioio", "New Notif token received")
        scope.launch {
            // The guard skips saving when the field has not been injected yet, instead of throwing
            // UninitializedPropertyAccessException.
            if (::storeFireBaseToken.isInitialized) {
                storeFireBaseToken.invoke(token)
            }
        }
        WebEngage.get().setRegistrationID(token)
    }

    private suspend fun storeDeeplinkRoute(message: RemoteMessage) {
        // A message without a "navigate" key saves nothing.
        message.data["navigate"]?.let {
            storeDeeplinkRouteUseCase.invoke(it)
        }
    }
}
