/*
 * Exercises the login view model's code-for-token exchange against the running StubBackend, whose
 * SSO issues real codes and tokens over https. The view model is built from real use cases on the
 * app's data store. Bio auth is held off by a failing setting fetch and a key provider that never
 * holds a key pair. Each test sends ExchangeAccessCodeWithAccessToken and waits for the effect
 * through nextEffect. The outcome is read from that effect and from the process-wide auth state,
 * which setUp empties.
 */
package com.welnovik.mobile_ui.onBoarding.login.viewModel

import android.app.Application
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.squareup.moshi.Moshi
import com.welnovik.core.appAuth.AuthStateManager
import com.welnovik.core.dataStore.DataStoreManager
import com.welnovik.core.framwork.eventmanager.EventManager
import com.welnovik.core.framwork.eventmanager.metrix.MetrixCampaignAttributesUseCase
import com.welnovik.core.framwork.eventmanager.metrix.MetrixService
import com.welnovik.core.framwork.eventmanager.webengage.WebEngageService
import com.welnovik.core.keyStore.keyPair.KeyPairProvider
import com.welnovik.core.keyStore.parser.JWTManagerImpl
import com.welnovik.core.keyStore.parser.JWTParser
import com.welnovik.core.keyStore.uuid.UuidManagerImpl
import com.welnovik.core.keyStore.uuid.UuidProviderImpl
import com.welnovik.domain.repository.general.GeneralRepository
import com.welnovik.domain.repository.general.model.AppSettingUiModel
import com.welnovik.domain.usecase.bioAuth.GetOrSaveBioAuthRpIdUseCase
import com.welnovik.domain.usecase.bioAuth.IsUserRedirectedToBioAuthEnrollmentBeforeUseCase
import com.welnovik.domain.usecase.bioAuth.ManageBioAuthEnrollmentUseCase
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase
import com.welnovik.domain.usecase.onboarding.login.GetOrSaveUserPhoneUseCase
import com.welnovik.domain.usecase.onboarding.login.GetUserNameUUIDUseCase
import com.welnovik.domain.usecase.onboarding.login.IsDifferentUserGettingTokenUseCase
import com.welnovik.domain.usecase.onboarding.login.PersistUserNameUUIDUseCase
import com.welnovik.domain.usecase.profile.FetchProfileUseCase
import com.welnovik.domain.usecase.profile.FetchUserPhoneNumberUseCase
import com.welnovik.mobile_ui.di.login.AppAuthModule
import com.welnovik.mobile_ui.onBoarding.bioAuth.BioAuthManager
import com.welnovik.stub.backend.StubBackend
import java.lang.reflect.Proxy
import java.security.PrivateKey
import java.security.PublicKey
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginViewModelTest {

    /**
     * Started in setUp and stopped in tearDown, so each test has its own backend.
     */
    private lateinit var backend: StubBackend
    /**
     * A getter, so each use asks Robolectric for the current test's application.
     */
    private val context get() = ApplicationProvider.getApplicationContext<Application>()

    /** A stand-in for collaborators these paths never reach. */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            error("${method.name} is not used here")
        } as T

    /** The app setting fetch fails, so bio auth stays off. */
    private val noSetting = object : GeneralRepository by unused() {
        // Every other GeneralRepository member comes from the throwing proxy, so a call to any of
        // them fails the test.
        override suspend fun fetchAppSetting(skipCache: Boolean) =
            Result.failure<AppSettingUiModel>(IllegalStateException("no setting"))
    }

    /** No key pair is ever stored on this device. */
    private class NoKeyPair : KeyPairProvider<PublicKey, PrivateKey> {
        /**
         * generate and remove do nothing, and isExist always answers false, so the view model
         * never finds a key pair even after asking for one; retrieve throws if reached.
         */
        override suspend fun generate(alias: String) = Unit
        override suspend fun isExist(alias: String) = false
        override suspend fun retrieve(alias: String): Pair<PublicKey, PrivateKey> = error("no key pair")
        override suspend fun remove(alias: String) = Unit
    }

    /**
     * Lazy and per test instance, so one request is used to ask the backend for a code, to build
     * the response and inside the auth manager.
     */
    private val request by lazy {
        AppAuthModule.providesAuthorizationRequest(
            AppAuthModule.providesAuthorizationServiceConfiguration(
                AppAuthModule.provideAuthUrl(),
                AppAuthModule.providesTokenUrl(),
                AppAuthModule.providesRegistrationUrl(),
                AppAuthModule.providesEndSessionUrl(),
            ),
            AppAuthModule.providesClientId(),
            AppAuthModule.providesRedirectUrl(),
            AppAuthModule.provideScope(),
            AppAuthModule.providesResponseTypeId(),
        )
    }

    private fun viewModel(): LoginViewModel {
        val dataStore = DataStoreManager(context)
        val jwt = JWTManagerImpl(JWTParser())
        val userNameUuid = GetUserNameUUIDUseCase(dataStore)
        val userPhone = GetOrSaveUserPhoneUseCase(jwt, dataStore)
        // One instance goes to both the enrollment use case and BioAuthManager, so both see the
        // same empty key store.
        val keyPairs = NoKeyPair()
        // The same enrollment use case is given to the view model and to BioAuthManager, so both
        // read the same bio auth decision.
        val enrollment = ManageBioAuthEnrollmentUseCase(
            UuidManagerImpl(UuidProviderImpl(), dataStore),
            keyPairs,
            noSetting,
            IsUserRedirectedToBioAuthEnrollmentBeforeUseCase(dataStore),
        )
        // The app's own AppAuth configuration: the stand-in's SSO is https, with its certificate trusted by StubBackend.
        val configuration = AppAuthModule.provideAppAuthConfiguration()
        // The bio auth manager's remaining collaborators are throwing proxies, so none of them may
        // be reached by a login that skips bio auth.
        return LoginViewModel(
            manageBioAuthEnrollment = enrollment,
            persistUserNameUUIDUseCase = PersistUserNameUUIDUseCase(jwt, dataStore),
            getOrSaveUserPhoneUseCase = userPhone,
            isDifferentUserGettingToken = IsDifferentUserGettingTokenUseCase(jwt, userNameUuid),
            appAuthManager = AppAuthModule.provideAppAuthManager(
                AppAuthModule.provideAuthorizationService(context, configuration),
                request,
                AppAuthModule.providesAuthStateManager(context),
                configuration,
            ),
            newEventUserCase = NewEventUserCase(
                FetchUserPhoneNumberUseCase(FetchProfileUseCase(unused())),
                EventManager(
                    MetrixService(MetrixCampaignAttributesUseCase(dataStore, Moshi.Builder().build())),
                    WebEngageService(),
                ),
                unused(),
            ),
            bioAuthManager = BioAuthManager(
                unused(), enrollment, keyPairs, GetOrSaveBioAuthRpIdUseCase(dataStore), userNameUuid,
                unused(), GetOrSaveBioAuthRpIdUseCase(dataStore), userPhone, unused(), context,
            ),
            getUserNameUUIDUseCase = userNameUuid,
            ioDispatcher = Dispatchers.IO,
        )
    }

    /** Waits for the next effect while letting the main looper run the work posted to it. */
    private fun nextEffect(viewModel: LoginViewModel): LoginContract.Effect {
        // Completed on another thread, since first() suspends until an effect is sent while this
        // thread must keep the main looper running.
        val effect = CompletableDeferred<LoginContract.Effect>()
        // runBlocking blocks only the new plain thread, not the test thread that drives the
        // looper.
        Thread { runBlocking { effect.complete(viewModel.effect.first()) } }.start()
        // A ten-second limit; if no effect arrives in time, getCompleted throws
        // IllegalStateException, which fails the test instead of hanging it.
        val deadline = System.currentTimeMillis() + 10_000
        while (!effect.isCompleted && System.currentTimeMillis() < deadline) {
            // Under Robolectric, work posted to the main looper only runs when the test idles it,
            // so results delivered on the main thread need this.
            shadowOf(Looper.getMainLooper()).idle()
            // A short pause keeps the loop from spinning while the other thread and the network do
            // their work.
            Thread.sleep(20)
        }
        return effect.getCompleted()
    }

    /**
     * The code and state come from the redirect's query, and the response is tied to the shared
     * request.
     */
    private fun authorizationResponse(redirect: String): AuthorizationResponse =
        AuthorizationResponse.Builder(request).fromUri(Uri.parse(redirect)).build()

    @Before
    fun setUp() {
        // Started before any view model exists, so the SSO is already up when the auth manager
        // calls it.
        backend = StubBackend.start()
        // Unconfined Main makes coroutines launched on Main start at once in the calling thread.
        Dispatchers.setMain(Dispatchers.Unconfined)
        // The state manager is a process-wide singleton: each test starts signed out.
        AuthStateManager.getInstance(context).replace(AuthState())
    }

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        // Stopped after Main is reset, at the end of each test.
        backend.stop()
    }

    @Test
    fun aTokenResponseKeepsTheUserAndGoesToTheMainScreen() {
        val viewModel = viewModel()
        // The backend takes the request's URI and returns the redirect URI carrying a code its SSO
        // has issued.
        val code = authorizationResponse(backend.authorize(request.toUri().toString()))

        viewModel.event(LoginContract.Event.ExchangeAccessCodeWithAccessToken(code, null))

        // Bio auth is off (no setting), so the bio-auth enrollment is skipped.
        assertEquals(LoginContract.Effect.NavigateToMainScreen(skipBioConfig = true), nextEffect(viewModel))
        // The user's id (the token's subject) is kept, and the auth state holds the exchanged tokens.
        assertEquals(USER, runBlocking { GetUserNameUUIDUseCase(DataStoreManager(context))() })
        // setUp emptied the process-wide state, so isAuthorized can only be true because of this
        // exchange.
        assertTrue(AuthStateManager.getInstance(context).current.isAuthorized)
    }

    @Test
    fun aCodeTheSsoDoesNotKnowShowsTheLoginErrorAndStoresNoToken() {
        val viewModel = viewModel()
        // A code the SSO never issued, with the request's own redirect URI and state, so only the
        // code itself is wrong.
        val forged = authorizationResponse("${request.redirectUri}?code=forged&state=${request.state}")

        viewModel.event(LoginContract.Event.ExchangeAccessCodeWithAccessToken(forged, null))

        // The same effect, with null, is expected again in the repeated-code test below.
        assertEquals(LoginContract.Effect.ShowExceptionInLoginFlow(null), nextEffect(viewModel))
        val state = AuthStateManager.getInstance(context).current
        assertEquals(false, state.isAuthorized)
        // The SSO was reached over https and refused the code: no network error.
        assertNotEquals(AuthorizationException.GeneralErrors.NETWORK_ERROR.code, state.authorizationException?.code)
    }

    @Test
    fun aCodeHandedBackTwiceKeepsTheSsoRefusalInTheAuthState() {
        val viewModel = viewModel()
        // A genuine code, which the SSO accepts the first time it is exchanged.
        val code = authorizationResponse(backend.authorize(request.toUri().toString()))
        viewModel.event(LoginContract.Event.ExchangeAccessCodeWithAccessToken(code, null))
        // Waits for the first exchange to finish, so the code is spent before the second attempt.
        nextEffect(viewModel)

        // The SSO takes a code once: the second exchange is refused, and its own OAuth error is stored.
        viewModel.event(LoginContract.Event.ExchangeAccessCodeWithAccessToken(code, null))

        assertEquals(LoginContract.Effect.ShowExceptionInLoginFlow(null), nextEffect(viewModel))
        // invalid_grant is the standard OAuth token error code, read from the stored exception to
        // show the SSO's own refusal reached the auth state.
        assertEquals("invalid_grant", AuthStateManager.getInstance(context).current.authorizationException?.error)
    }

    /**
     * USER is compared with what GetUserNameUUIDUseCase reads back after a successful exchange.
     */
    private companion object {
        /** The `sub` of the signed-in user in stubs/backend/data/sso.json. */
        const val USER = "6f1c2a9e-3b7d-4e21-9a0f-5d8c7b6a1e42"
    }
}
