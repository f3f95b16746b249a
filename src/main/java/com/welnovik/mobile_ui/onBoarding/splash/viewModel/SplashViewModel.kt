/*
 * Drives the splash screen: FetchInitialData loads the app settings and event whitelist; a
 * successful settings load stores the support number, then either raises the hard-update dialog or
 * runs the login check. The login check sends the user to login or onward, with a flag saying
 * whether a biometric check is needed. Screen state lives in a MutableStateFlow of State, while
 * one-shot navigation and messages go through a Channel exposed as a Flow. A private flag, set
 * whenever the user is sent to login, turns off the biometric check on any later login check.
 */
package com.welnovik.mobile_ui.onBoarding.splash.viewModel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnovik.core.framwork.campaign.CampaignManager
import com.welnovik.domain.repository.general.GeneralRepository
import com.welnovik.domain.repository.general.model.AppSettingUiModel
import com.welnovik.domain.usecase.bioAuth.IsUserRecentlyEnrolledInBioAuthUseCase
import com.welnovik.domain.usecase.bioAuth.IsUserRedirectedToBioAuthEnrollmentBeforeUseCase
import com.welnovik.domain.usecase.bioAuth.ManageBioAuthEnrollmentUseCase
import com.welnovik.domain.usecase.core.GetAccessTokenUseCase
import com.welnovik.domain.usecase.core.storage.StoreCallSupportNumberUseCase
import com.welnovik.domain.usecase.general.HandleAppUpdateLogicUseCase
import com.welnovik.domain.usecase.general.UpdateType
import com.welnovik.domain.usecase.onboarding.login.IsAuthTokenStillValidUseCase
import com.welnovik.domain.usecase.onboarding.login.IsUserRecentlyLoggedInUseCase
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.viewModel.handleHttpException
import com.welnovik.mobile_ui.onBoarding.splash.viewModel.SplashContract.Effect
import com.welnovik.mobile_ui.onBoarding.splash.viewModel.SplashContract.Event
import com.welnovik.mobile_ui.onBoarding.splash.viewModel.SplashContract.State
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * campaignManager and isUserRedirectedBefore are plain constructor parameters used only in init,
 * so they are not kept as fields.
 */
@HiltViewModel
class SplashViewModel @Inject internal constructor(
    private val getAccessToken: GetAccessTokenUseCase,
    private val generalRepository: GeneralRepository,
    private val handleAppUpdateLogicUseCase: HandleAppUpdateLogicUseCase,
    private val storeCallSupportNumberUseCase: StoreCallSupportNumberUseCase,
    private val isAuthTokenStillValid: IsAuthTokenStillValidUseCase,
    private val manageBioAuthEnrollment: ManageBioAuthEnrollmentUseCase,
    private val isUserRecentlyLoggedIn: IsUserRecentlyLoggedInUseCase,
    private val isUserRecentlyEnrolledInBioAuth: IsUserRecentlyEnrolledInBioAuthUseCase,
    campaignManager: CampaignManager,
    isUserRedirectedBefore: IsUserRedirectedToBioAuthEnrollmentBeforeUseCase,
) : ViewModel(), SplashContract {
    private val _mutableState = MutableStateFlow(State.EMPTY)
    override val state: StateFlow<State>
        get() = _mutableState.asStateFlow()
    /**
     * A default Channel is a rendezvous channel, so each send suspends until the UI collects it,
     * and receiveAsFlow hands each effect to only one collector.
     */
    private val effectChannel = Channel<Effect>()
    override val effect: Flow<Effect>
        get() = effectChannel.receiveAsFlow()
    /**
     * Becomes true whenever the login check sends the user to login, and checkIfBioAuthEnrolled
     * reads it.
     */
    private val _isUserJustLoggedIn = MutableStateFlow<Boolean>(false)

    /**
     * The redirect reset runs in its own coroutine, so it is not ordered against the fetches
     * started by events.
     */
    init {
        viewModelScope.launch {
            // without an initialized enrollment, the redirect flag is reset
            if (!manageBioAuthEnrollment.isEnrollmentInitialized()) isUserRedirectedBefore.edit(
                false
            )
        }
        campaignManager.subscribeInAppMessaging()
        campaignManager.subscribePushNotification()
    }

    private fun updateIsUserJustLoggedIn(value: Boolean) {
        _isUserJustLoggedIn.update { value }
    }

    private suspend fun checkIfBioAuthEnrolled(): Boolean {
        val isBioAuthEnrolled = manageBioAuthEnrollment.isEnrollmentInitialized()
        // Example: enrollment initialized but the user was just sent to login gives false;
        // enrolled with the flag still false gives true.
        return !_isUserJustLoggedIn.value && isBioAuthEnrolled
    }

    private fun updateShowBioCheckButton(show: Boolean) {
        _mutableState.update { it.copy(showBioCheckButton = show) }
    }

    override fun event(event: Event) {
        when (event) {
            is Event.FetchInitialData -> {
                // Each fetch launches its own coroutine, so the two requests run concurrently and
                // neither waits for the other.
                fetchAppSetting()
                //         get whitelist event logs
                fetchEventWhitelist()
            }

            is Event.CheckIfUserIsLoggedIn -> checkIfUserIsLoggedIn()
            is Event.OnToggleAppStoreSheet -> updateAppStoreSheet(event.show)
            is Event.OnToggleHardUpdateDialog -> updateHardUpdateDialog(event.show)
            is Event.DismissIsBioAuthEnrolledAndTokenIsStillValid -> updateShowBioCheckButton(false)
        }
    }


    private fun fetchAppSetting() {
        fun updateSetting(setting: DataState<AppSettingUiModel>) {
            _mutableState.update { it.copy(setting = setting) }
        }

        fun onFetchAppSettingSuccess(setting: AppSettingUiModel) {
            updateSetting(DataState.Success(setting))
            // The navigation decision is made only from here, so a failed settings fetch leads to
            // login only if onApiCallFailure sends that effect.
            handleAppUpdateLogic(setting)

            viewModelScope.launch { storeCallSupportNumberUseCase.invoke(setting.supportPhone) }
        }

        fun onFetchAppSettingFailure(throwable: Throwable) {
            // The effect is sent in a separate coroutine because send suspends until collected,
            // while the Error state is set right away.
            viewModelScope.launch { onApiCallFailure(throwable) }
            updateSetting(DataState.Error(throwable.message.orEmpty()))
        }

        viewModelScope.launch {
            // Loading is set before the request so the screen reflects the pending call.
            updateSetting(DataState.Loading)
            generalRepository.fetchAppSetting(true)
                .onSuccess { onFetchAppSettingSuccess(it) }
                .onFailure { onFetchAppSettingFailure(it) }
        }
    }

    private fun fetchEventWhitelist() {
        viewModelScope.launch {
            // Failures are ignored here; a success only logs the pageVisit and buttonClick values
            // combined.
            generalRepository.fetchEventsWhitelist()
                .onSuccess { Log.d("Event Whitelist", (it.pageVisit + it.buttonClick).toString()) }
        }
    }


    private fun handleAppUpdateLogic(setting: AppSettingUiModel) {
        // Any result other than HARD goes straight to the login check, so only a hard update stops
        // navigation.
        when (handleAppUpdateLogicUseCase("2.8.6-01", setting)) {
            UpdateType.HARD -> updateHardUpdateDialog(true)
            else -> checkIfUserIsLoggedIn()
        }
    }

    private fun updateAppStoreSheet(show: Boolean) {
        _mutableState.update { it.copy(showAppStoreSheet = show) }
    }

    private fun updateHardUpdateDialog(show: Boolean) {
        _mutableState.update { it.copy(showHardUpdateDialog = show) }
    }

    /**
     * Returns the launched Job. A missing or invalid token, or a failure reading it, sends the
     * login effect and sets the just-logged-in flag; a valid token computes the biometric need,
     * shows or hides the button and navigates onward.
     */
    private fun checkIfUserIsLoggedIn() = viewModelScope.launch {
        getAccessToken().onSuccess { token ->
            if (token == null || !isAuthTokenStillValid(token)) {
                // Because send suspends, the flag is set only after the UI has received this
                // effect.
                effectChannel.send(Effect.OnNavigateToLogin)
                updateIsUserJustLoggedIn(true)
            } else {
                val isBioCheckNeeded = checkIfBioAuthNeeded(token)
                updateShowBioCheckButton(isBioCheckNeeded)
                navigateToNextScreen(isBioCheckNeeded)
            }
        }.onFailure {
            effectChannel.send(Effect.OnNavigateToLogin)
            updateIsUserJustLoggedIn(true)
        }
    }

    private suspend fun navigateToNextScreen(isBioCheckNeeded: Boolean) {
        effectChannel.send(Effect.NavigateToNextScreen(isBioCheckNeeded))
    }

    private suspend fun checkIfBioAuthNeeded(token: String): Boolean {
        val isBioCheckNeeded = checkIfBioAuthEnrolled()
        // Traced: not enrolled gives false; enrolled and recently logged in gives false; enrolled,
        // not recently logged in and recently enrolled gives false; only enrolled, not recently
        // logged in and not recently enrolled gives true.
        return if (!isBioCheckNeeded || isUserRecentlyLoggedIn(token)) {
            false
        } else {
            !isUserRecentlyEnrolledInBioAuth()
        }
    }

    private suspend fun onApiCallFailure(ex: Throwable) {
        // handleHttpException chooses between the two callbacks: the first sends the user to
        // login, the second shows the exception message.
        handleHttpException(
            ex,
            { effectChannel.send(Effect.OnNavigateToLogin) },
            { effectChannel.send(Effect.OnDisplayMessage(ex.message)) },
        )
    }

}
