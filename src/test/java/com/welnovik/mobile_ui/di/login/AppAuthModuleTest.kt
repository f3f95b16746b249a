/*
 * Builds the AppAuth authorization request purely from AppAuthModule's provider functions and
 * sends its URI to a locally started StubBackend. It checks that the sso redirects back to the
 * app's redirect scheme with an authorization code in the query.
 */
package com.welnovik.mobile_ui.di.login

import android.app.Application
import com.welnovik.stub.backend.StubBackend
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppAuthModuleTest {

    /**
     * JUnit makes a new instance for each test, so each test starts its own backend, and tearDown
     * stops it.
     */
    private val backend = StubBackend.start()

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun theAuthorizationRequestReachesTheSsoAndComesBackWithACode() {
        val configuration = AppAuthModule.providesAuthorizationServiceConfiguration(
            AppAuthModule.provideAuthUrl(),
            AppAuthModule.providesTokenUrl(),
            AppAuthModule.providesRegistrationUrl(),
            AppAuthModule.providesEndSessionUrl(),
        )
        val request = AppAuthModule.providesAuthorizationRequest(
            configuration,
            AppAuthModule.providesClientId(),
            AppAuthModule.providesRedirectUrl(),
            AppAuthModule.provideScope(),
            AppAuthModule.providesResponseTypeId(),
        )

        val redirect = backend.authorize(request.toUri().toString())

        // The redirect string doubles as the assertion message, so a failure prints where the
        // backend actually redirected.
        assertTrue(redirect, redirect.startsWith("sampleapp://splash?"))
        assertTrue(redirect, redirect.contains("code="))
    }
}
