/*
 * Wraps AppAuth to run an OpenID Connect login, exchange the returned code for tokens, hand out
 * fresh access tokens, build a logout intent and reset local sign-in state. Every result is
 * written to the shared current AuthState held by the injected AuthStateManager, which the other
 * methods later read. The usual order is startAuthorizationService, then passing the browser
 * redirect result to exchangeAccessCodeWithAccessToken, then fetchAccessToken calls.
 * updateAfterTokenResponse loads tokens obtained elsewhere into the same state. signOut and
 * forceRefreshToken change that state so the next reads behave differently.
 */
package com.welnovik.core.appAuth

import android.content.Intent
import android.net.Uri
import io.sentry.Sentry
import io.sentry.android.core.SentryLogcatAdapter
import java.net.URLEncoder
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.EndSessionRequest
import net.openid.appauth.NoClientAuthentication
import net.openid.appauth.TokenResponse

class AppAuthManager @Inject constructor(
    private val authorizationService: AuthorizationService,
    private val authorizationRequest: AuthorizationRequest,
    private val authStateManager: AuthStateManager,
    private val appAuthConfiguration: AppAuthConfiguration
) {

    /**
     * Copies the configuration, client id, response type, redirect URI and scope from the injected
     * request. Any exception is only logged, and the callback is then not invoked.
     */
    fun startAuthorizationService(onNavigateToAuthorizationWebPage: (Intent) -> Unit) {
        try {
            // Each attempt gets its own request, with a fresh state, nonce and PKCE code verifier.
            val authorizationIntent =
                authorizationService.getAuthorizationRequestIntent(
                    AuthorizationRequest.Builder(
                        authorizationRequest.configuration,
                        authorizationRequest.clientId,
                        authorizationRequest.responseType,
                        authorizationRequest.redirectUri
                    ).setScope(authorizationRequest.scope).build()
                )
            onNavigateToAuthorizationWebPage(authorizationIntent)
        } catch (exception: Exception) {
            SentryLogcatAdapter.e("oio", "startAuthorizationService: $exception")
        }
    }

    /**
     * Returns the new access token, or null if the response is missing, the token request fails or
     * no access token comes back.
     */
    suspend fun exchangeAccessCodeWithAccessToken(
        authResponse: AuthorizationResponse?,
        authException: AuthorizationException?
    ): String? {
        // Runs before the exchange so the auth state also records a cancelled or failed
        // authorization.
        authStateManager.updateAfterAuthorization(authResponse, authException)

        try {
            // A null response, such as a cancelled login, returns null with no network call.
            val tokenExchangeRequest = authResponse?.createTokenExchangeRequest() ?: return null
            // Sent with no client authentication, using the injected AppAuth configuration.
            val tokenResponse = AuthTokenRequest.performTokenRequest(
                tokenExchangeRequest,
                NoClientAuthentication.INSTANCE,
                appAuthConfiguration
            )
            authStateManager.updateAfterTokenResponse(tokenResponse, null)
            return tokenResponse?.accessToken
        } catch (exception: AuthorizationException) {
            authStateManager.updateAfterTokenResponse(null, exception)
            // Tags the event with the response state and every additional response parameter as a
            // key/value pair, so the report shows what the redirect carried.
            Sentry.captureException(exception) { scope ->
                scope.setTag("handled", "exchangeCodeWithToken")
                authResponse?.state?.let {
                    scope.setTag("response_state", it)
                }
                authResponse?.additionalParameters?.let {
                    for (entry in it.entries) {
                        scope.setTag(entry.key, entry.value)
                    }
                }
            }

        }
        return null
    }

    /**
     * Bridges the AppAuth callback to a coroutine. It refreshes first when the token is expired or
     * flagged, and resumes with null instead of throwing on any error.
     */
    suspend fun fetchAccessToken(): String? = suspendCoroutine { continuation ->
        authStateManager.current.performActionWithFreshTokens(authorizationService, AuthState.AuthStateAction { accessToken, _, exception ->
            if (exception == null && accessToken != null) {
                continuation.resume(accessToken)
            } else {
                continuation.resume(null)
            }
        })
    }


    /**
     * Returns null when discovery gave no end-session endpoint or no ID token is held, for example
     * after signOut.
     */
    fun getEndSessionIntent(redirectDeepLink: String): Intent? {
        val config: AuthorizationServiceConfiguration? =
            authStateManager.current.authorizationServiceConfiguration
        val idToken = authStateManager.current.idToken
        if (config?.endSessionEndpoint == null || idToken == null) {
            return null
        }
        val endSessionRequest = EndSessionRequest.Builder(config)
            .setIdTokenHint(idToken)
            .setPostLogoutRedirectUri(Uri.parse(redirectDeepLink))
            .build()
        return authorizationService.getEndSessionRequestIntent(endSessionRequest)
    }

    /**
     * Builds a TokenResponse from tokens obtained outside the redirect flow and stores it as a
     * successful token response. The nested request object is needed because jsonDeserialize
     * rebuilds the originating token request from it.
     */
    fun updateAfterTokenResponse(
        accessToken: String,
        refreshToken: String,
        idToken: String,
        tokenType: String,
        expiresIn: Int,
        notBeforePolicy: Long,
        sessionState: String,
        scope: String
    ){

        val endsPoints = getAuthEncodedUrls()
        val tokenResponseJsonString =
            """{"access_token":"$accessToken","expires_in":"$expiresIn","refresh_token":"$refreshToken","token_type":"$tokenType","id_token":"$idToken","not-before-policy":"$notBeforePolicy","session_state":"$sessionState","scope":"$scope","request":{
   "configuration":{           "authorizationEndpoint":"${endsPoints.first}",           "tokenEndpoint":"${endsPoints.second}"       },       "clientId": "your-client-id",       "grantType": "password",       "refreshToken": "$refreshToken",       "scope": "$scope"   }}"""

        authStateManager.updateAfterTokenResponse(
            TokenResponse.jsonDeserialize(tokenResponseJsonString),
            null
        )
    }

    /**
     * Returns the authorization and token endpoints, each URL-encoded as UTF-8, in that order.
     */
    private fun getAuthEncodedUrls(): Pair<String, String> {
        val authEndPoint = URLEncoder.encode(
            "https://auth.example/realms/demo/protocol/openid-connect/auth",
            "UTF-8"
        )
        val tokenEndPoint = URLEncoder.encode(
            "https://auth.example/realms/demo/protocol/openid-connect/token",
            "UTF-8"
        )
        return authEndPoint to tokenEndPoint
    }

    fun signOut() {
        // Discard the current authorization and token state, but retain the
        // configuration and dynamic client registration (if applicable), to
        // save from retrieving them again.
        val currentState: AuthState = authStateManager.current
        val clearedState =
            currentState.authorizationServiceConfiguration?.let { AuthState(it) } ?: AuthState()
        if (currentState.lastRegistrationResponse != null) {
            clearedState.update(currentState.lastRegistrationResponse)
        }
        authStateManager.replace(clearedState)
    }

    /**
     * Only sets a flag, so the next fetchAccessToken refreshes before returning a token.
     */
    fun forceRefreshToken() {
        authStateManager.current.needsTokenRefresh = true
    }
}
