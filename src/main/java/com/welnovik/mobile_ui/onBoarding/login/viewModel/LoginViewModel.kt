/*
 * Drives the login screen along two routes to a token, each ending in navigation. The browser
 * route sends StartAuthActivityForResult and expects the screen to send the result back as
 * ExchangeAccessCodeWithAccessToken. It then exchanges the code, clears biometric data when a
 * different user signed in, saves the user name and phone, and emits NavigateToMainScreen. The
 * biometric route signs in through BioAuthManager, hands the returned tokens to AppAuthManager and
 * navigates the same way. State goes through one MutableStateFlow and one-off effects through an
 * unlimited channel, while analytics and crash-reporting user setup run as separate coroutines.
 */
package com.welnovik.mobile_ui.onBoarding.login.viewModel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnovik.core.appAuth.AppAuthManager
import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.core.framwork.eventmanager.EventType
import com.welnovik.core.framwork.eventmanager.createEvent
import com.welnovik.data.dataSource.di.IoDispatcher
import com.welnovik.domain.usecase.bioAuth.ManageBioAuthEnrollmentUseCase
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase
import com.welnovik.domain.usecase.onboarding.login.GetOrSaveUserPhoneUseCase
import com.welnovik.domain.usecase.onboarding.login.GetUserNameUUIDUseCase
import com.welnovik.domain.usecase.onboarding.login.IsDifferentUserGettingTokenUseCase
import com.welnovik.domain.usecase.onboarding.login.PersistUserNameUUIDUseCase
import com.welnovik.mobile_ui.onBoarding.bioAuth.BioAuthManager
import com.webengage.sdk.android.WebEngage
import dagger.hilt.android.lifecycle.HiltViewModel
import io.sentry.Sentry
import io.sentry.protocol.User
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse

const val REQUEST_APP_AUTH_AUTHORIZATION = 999
private const val TAG = "LoginViewModel"

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val manageBioAuthEnrollment: ManageBioAuthEnrollmentUseCase,
    private val persistUserNameUUIDUseCase: PersistUserNameUUIDUseCase,
    private val getOrSaveUserPhoneUseCase: GetOrSaveUserPhoneUseCase,
    private val isDifferentUserGettingToken: IsDifferentUserGettingTokenUseCase,
    private val appAuthManager: AppAuthManager,
    private val newEventUserCase: NewEventUserCase,
    private val bioAuthManager: BioAuthManager,
    private val getUserNameUUIDUseCase: GetUserNameUUIDUseCase,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : ViewModel(), LoginContract {
    private val _uiState: MutableStateFlow<LoginContract.State> =
        MutableStateFlow(LoginContract.State.EMPTY)

    /**
     * UNLIMITED capacity means send never suspends, and effects sent while nothing collects stay
     * queued until a collector arrives.
     */
    private val effectChannel: Channel<LoginContract.Effect> = Channel(Channel.UNLIMITED)

    override val state: StateFlow<LoginContract.State>
        get() = _uiState.asStateFlow()

    /**
     * receiveAsFlow hands each effect to exactly one collector, so two collectors would split the
     * effects rather than each seeing all of them.
     */
    override val effect: Flow<LoginContract.Effect>
        get() = effectChannel.receiveAsFlow()

    /**
     * The state holds State.EMPTY's showBioAuthButton until this coroutine updates it.
     */
    init {
        setBioAuthButtonVisibility()
    }

    /**
     * update can rerun its lambda if the state changes concurrently, so isEnrollmentInitialized
     * may be called more than once; it always rebuilds from the latest state, so loading flags set
     * meanwhile are kept.
     */
    private fun setBioAuthButtonVisibility() =
        viewModelScope.launch {
            _uiState.update { contractState ->
                contractState.copy(
                    showBioAuthButton = manageBioAuthEnrollment.isEnrollmentInitialized()
                )
            }
        }

    override fun event(event: LoginContract.Event) {
        // The two login-click events share one analytics handler, and UpdateUserInWebEngage also
        // sets the Sentry user.
        when (event) {
            is LoginContract.Event.AuthenticationRequest -> {
                startAuthorizationService()
            }

            is LoginContract.Event.UpdateUserInWebEngage -> {
                setWebEngageUserId()
            }

            is LoginContract.Event.ExchangeAccessCodeWithAccessToken -> {
                exchangeAccessCodeWithAccessToken(
                    event.authResponse,
                    event.authException
                )
            }

            is LoginContract.Event.SetLoadingMode -> {
                switchToLoadingMode(event.loading)
            }

            is LoginContract.Event.SubmitVisitEvent -> submitVisitEvent()
            is LoginContract.Event.OnLoginButtonClickEvent, is LoginContract.Event.OnClickPreLoginEvent -> onLoginButtonClickEvent()
            is LoginContract.Event.LoginViaBioAuth -> loginViaBioAuth()
        }
    }

    private fun switchToLoadingMode(loading: Boolean) {
        _uiState.update { contractState ->
            contractState.copy(loading = loading)
        }
    }

    private fun startAuthorizationService() {
        // The callback receives the intent to launch, and a coroutine is opened because channel
        // send is a suspending call.
        appAuthManager.startAuthorizationService { authServiceIntent ->
            viewModelScope.launch {
                effectChannel.send(
                    LoginContract.Effect.StartAuthActivityForResult(
                        authServiceIntent
                    )
                )
            }
        }
    }

    private fun setWebEngageUserId() {
        viewModelScope.launch {
            // Sentry receives the id even when it is empty, but the WebEngage login is done only
            // for a non-empty id, which is also passed as the hashed phone value.
            val userSubId = getUserNameUUIDUseCase()
            setUserForSentry(userSubId)
            if (userSubId.isNotEmpty()) {
                val webEngage = WebEngage.get()
                val weUser = webEngage.user()
                weUser.login(userSubId)
                weUser.setHashedPhoneNumber(userSubId)
            }
        }
    }

    private fun setUserForSentry(userId: String) {
        val user = User()
        user.id = userId
        Sentry.setUser(user)
    }

    private fun exchangeAccessCodeWithAccessToken(
        authResponse: AuthorizationResponse?,
        authException: AuthorizationException?
    ) = viewModelScope.launch {
        // A null token ends the flow with a login error that has a null message, and nothing is
        // persisted or navigated.
        val token = getNewToken(authResponse, authException)
        if (token == null)
        {
            showErrorInLogin(null)
            return@launch
        }

        // Runs before the token is persisted below, and biometric enrollment data is discarded
        // only when this check returns true.
        if (isDifferentUserGettingToken(token)){
           clearCurrentBioAuthData()
        }

        persistUserNameUUIDUseCase(token)

        getOrSaveUserPhoneUseCase.save(token)

        // Navigation is emitted only after both saves finish, because every step runs one after
        // another in this coroutine.
        handleNavigatingToNextScreen()
    }

    private suspend fun clearCurrentBioAuthData() {
        manageBioAuthEnrollment.discardData()
    }

    private suspend fun showErrorInLogin(message: String?) {
        effectChannel.send(
            LoginContract.Effect.ShowExceptionInLoginFlow(
                message
            )
        )
    }

    /**
     * Sends the general OnDisplayMessage effect carrying the raw exception message, which may be
     * null.
     */
    private suspend fun sentExceptionInBioAuthLogin(message: String?)
    {
        effectChannel.send(
           LoginContract.Effect.OnDisplayMessage(message)
        )
    }

    private suspend fun handleNavigatingToNextScreen() {
        // Example: shouldRedirectToEnrollment returning true gives skipBioConfig false, so
        // enrollment is offered; returning false gives true.
        val skipBioConfig = skipRedirectToBioAuthEnrollment()
        effectChannel.send(
            LoginContract.Effect.NavigateToMainScreen(skipBioConfig)
        )
    }

    private suspend fun skipRedirectToBioAuthEnrollment() = !manageBioAuthEnrollment.shouldRedirectToEnrollment()

    private suspend fun getNewToken(
        authResponse: AuthorizationResponse?,
        authException: AuthorizationException?
    ): String? {
        val token = appAuthManager.exchangeAccessCodeWithAccessToken(authResponse, authException)
        // Logs only whether a token arrived, never the token itself.
        Log.d("LoginViewModel", "auth token received: ${token != null}")

        return token
    }

    private fun loginViaBioAuth(): Job
    {
        // Runs on the IO dispatcher; MutableStateFlow.update and channel send are thread-safe, so
        // state and effects can be changed from here.
        return viewModelScope.launch(ioDispatcher) {
            updateBioAuthLoading(loading = true)
            // On success the tokens are handed to AppAuthManager before the navigation effect is
            // queued.
            bioAuthManager.loginViaBioAuth().onSuccess { resultSignIn ->
                appAuthManager.updateAfterTokenResponse(
                    accessToken = resultSignIn.accessToken,
                    refreshToken = resultSignIn.refreshToken,
                    idToken = resultSignIn.idToken,
                    tokenType = resultSignIn.tokenType,
                    expiresIn = resultSignIn.expiresIn,
                    notBeforePolicy = resultSignIn.notBeforePolicy,
                    sessionState = resultSignIn.sessionState,
                    scope = resultSignIn.scope
                )
                handleNavigatingToNextScreen()
                // Keeps the biometric spinner on for 1000 ms after navigation is queued before
                // clearing it.
                delay(1000)
                updateBioAuthLoading(loading = false)
            }.onFailure { bioAuthEx ->
                Sentry.captureException(bioAuthEx) { keepScope -> keepScope.setTag("handled", "loginViaBioAuth") }
                updateBioAuthLoading(loading = false)
                sentExceptionInBioAuthLogin(bioAuthEx.message)
            }
        }
    }

    private fun updateBioAuthLoading(loading: Boolean) {
        _uiState.update { contractState ->
            contractState.copy(bioAuthLoading = loading)
        }
    }

    private fun submitVisitEvent() {
        viewModelScope.launch {
            // Builds a visit analytics event carrying only its name, while the click event below
            // also sets EventType.CLICK.
            val event = createEvent {
                event(AppEvent.VisitLogin)
            }
            newEventUserCase.invoke(event)
        }
    }

    private fun onLoginButtonClickEvent() {
        viewModelScope.launch {
            val event = createEvent {
                event(AppEvent.ClickButtonLoginPreLogin)
                eventType(EventType.CLICK)
            }
            newEventUserCase.invoke(event)
        }
    }


}
