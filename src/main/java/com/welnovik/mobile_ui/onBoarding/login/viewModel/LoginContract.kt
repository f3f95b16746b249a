/*
 * Defines the login screen's one-way contract: the UI sends Events, and the view model answers
 * with one-shot Effects and a single State value. ExchangeAccessCodeWithAccessToken carries back
 * the result of the activity launched by StartAuthActivityForResult.
 */
package com.welnovik.mobile_ui.onBoarding.login.viewModel

import android.content.Intent
import com.welnovik.mobile_ui.common.util.UnidirectionalViewModel
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse

interface LoginContract: UnidirectionalViewModel<LoginContract.Event, LoginContract.Effect, LoginContract.State> {
    sealed interface Event {

        data object OnLoginButtonClickEvent : Event
        data object OnClickPreLoginEvent : Event

        data object UpdateUserInWebEngage : Event
        data object LoginViaBioAuth : Event

        /**
         * Sets only State.loading; bioAuthLoading is changed separately by the biometric flow.
         */
        data class SetLoadingMode(val loading: Boolean) : Event

        data object SubmitVisitEvent : Event

        data object AuthenticationRequest : Event
        data class ExchangeAccessCodeWithAccessToken(
            val authResponse: AuthorizationResponse,
            val authException: AuthorizationException?
        ) : Event
    }

    sealed interface Effect {
        data class OnDisplayMessage(val message: String?) : Effect

        data class StartAuthActivityForResult(val intent: Intent) : Effect

        data class ShowExceptionInLoginFlow(val message: String?): Effect
        data class ShowExceptionInBioAuthLoginFlow(val type: ExceptionOfBioAuthLogin): Effect

        /**
         * True tells the next screen not to route to biometric enrollment; the view model sets it
         * to the negation of shouldRedirectToEnrollment.
         */
        data class NavigateToMainScreen(val skipBioConfig: Boolean) : Effect

        data object OnNavigateToLogin : Effect
    }

    data class State(val loading: Boolean , val showBioAuthButton: Boolean, val bioAuthLoading: Boolean) {
        companion object {
            /**
             * Starting state: not loading, biometric button hidden, no biometric spinner.
             */
            val EMPTY = State(false, false,false)
        }
    }
}
