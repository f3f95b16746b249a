/*
 * Composes the login screen from a Hilt-provided view model, reading its state, a stream of
 * one-off effects and a dispatch function obtained through `use`. The user can sign in through an
 * AppAuth authorization activity, whose result becomes a token-exchange event, or through a
 * biometric prompt whose success dispatches a bio-auth login event. Effects from the view model
 * launch the authorization intent, show snackbars and choose the next destination. State decides
 * between a full-screen loading view and the login content. A keyed effect also opens the
 * biometric prompt by itself when the bio-auth button becomes visible, except when the screen was
 * opened right after sign-out.
 */
package com.welnovik.mobile_ui.onBoarding.login.screen

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.biometric.BiometricPrompt
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikButton
import com.welnovik.designSystem.WelnovikButtonSize
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.WelnovikLoading
import com.welnovik.designSystem.WelnovikLogoLoading
import com.welnovik.designSystem.WelnovikStatusBar
import com.welnovik.designSystem.FullScreenLogo
import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.designSystem.helper.debounceClickable
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.designSystem.ui.theme.turquoise
import com.welnovik.mobile_ui.common.component.rememberFingerPrintPrompt
import com.welnovik.mobile_ui.common.util.collectInLaunchedEffect
import com.welnovik.mobile_ui.common.util.use
import com.welnovik.mobile_ui.onBoarding.bioAuth.screen.getPromptInfo
import com.welnovik.mobile_ui.onBoarding.bioAuth.util.isBiometricsAvailable
import com.welnovik.mobile_ui.onBoarding.login.viewModel.ExceptionOfBioAuthLogin
import com.welnovik.mobile_ui.onBoarding.login.viewModel.LoginContract
import com.welnovik.mobile_ui.onBoarding.login.viewModel.LoginViewModel
import com.welnovik.mobile_ui.onBoarding.login.viewModel.REQUEST_APP_AUTH_AUTHORIZATION
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse

/**
 * Stateful entry point. `onBack` serves as the route to the main screen. `isLaunchedAfterSignOut`
 * only suppresses the automatic biometric prompt; the bio-auth button stays usable.
 */
@Composable
fun LoginScreen(
    onBack: () -> Unit,
    navigateToBioConfigScreen: () -> Unit,
    onNavigateToLogin: () -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit,
    isLaunchedAfterSignOut: Boolean
) {
    WelnovikStatusBar(
        color = turquoise,
        isLight = false
    )
    val viewModel: LoginViewModel = hiltViewModel()

    // `currentState` is read during composition, `effect` is collected once below, and `dispatch`
    // sends every event to the view model.
    val (currentState, effect, dispatch) = use(viewModel = viewModel)

    fun navigateToMainScreen() {
        onBack()
    }
    fun navigateToBiometricsConfig() {
        navigateToBioConfigScreen()
    }
    fun showSnackBar(message: String) {
        onDisplayMessage(SnackbarMessage(message))
    }

    // Remembered per `dispatch` so the prompt callback keeps a stable identity across
    // recompositions. The authentication result is ignored; success only tells the view model to
    // run the bio-auth login.
    val onBioAuthResult = remember(dispatch) {
        { _: BiometricPrompt.AuthenticationResult ->
            dispatch(LoginContract.Event.LoginViaBioAuth)
        }
    }

    val fingerPrintPrompt = rememberFingerPrintPrompt(
        onAuthSuccess = onBioAuthResult
    )
    val promptInfo = getPromptInfo(
        title = stringResource(R.string.login_bio_auth_title),
        subTitle = stringResource(R.string.bio_config_prompt_sub_title),
        buttonText = stringResource(R.string.bio_config_prompt_button_text)
    )
    // Resolved here because `stringResource` is composable and cannot be called inside the
    // activity-result callback or the effect collector.
    val errorInLogin = stringResource(R.string.login_error_in_get_token)

    // Only `RESULT_OK` is handled. Any other result code, such as a cancelled browser flow,
    // dispatches nothing and shows no message.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Loading is switched on before the response is parsed, so the loading view covers the
            // token exchange that may follow.
            dispatch(
                LoginContract.Event.SetLoadingMode(true)
            )
            // Both values are null when the result carries no intent. Otherwise each is parsed
            // independently from the same intent.
            val resp = result.data?.let { intent -> AuthorizationResponse.fromIntent(intent) }
            val ex = result.data?.let { intent ->
                AuthorizationException.fromIntent(intent)
            }
            // A parsed response goes to the view model together with the possibly null exception.
            // Without a response, loading is reset and the exception's message is shown, or the
            // generic error when there is none.
            if (resp != null) {
                dispatch(
                    LoginContract.Event.ExchangeAccessCodeWithAccessToken(
                        authResponse = resp,
                        authException = ex
                    )
                )
            } else {
                dispatch(LoginContract.Event.SetLoadingMode(false))
                showSnackBar(ex?.message ?: errorInLogin)
            }
        }
    }

    val context = LocalContext.current

    // Resolved at composition for the same reason as `errorInLogin`, because the effect handler
    // below cannot call `stringResource`.
    val errorInBioAuthFetchingChallenge = stringResource(R.string.login_bio_auth_fetching_callenge)
    val errorInBioAuthGettingToken = stringResource(R.string.login_bio_auth_getting_token)

    effect.collectInLaunchedEffect { effect ->
        when (effect) {
            is LoginContract.Effect.OnNavigateToLogin -> onNavigateToLogin()
            is LoginContract.Effect.OnDisplayMessage -> {
                // Both a null message and an empty message fall back to the generic login error.
                showSnackBar(
                    effect.message.takeIf { !it.isNullOrEmpty() } ?: errorInLogin
                )
            }
            is LoginContract.Effect.StartAuthActivityForResult -> {
                val intent = effect.intent
                // The request code travels only as an intent extra. The result launcher routes the
                // result back to the callback above without using it.
                intent.putExtra("requestCode", REQUEST_APP_AUTH_AUTHORIZATION)
                launcher.launch(intent)
            }
            is LoginContract.Effect.NavigateToMainScreen -> {
                // The user-update event is dispatched before navigating, while this screen's
                // `dispatch` is still in scope.
                dispatch(LoginContract.Event.UpdateUserInWebEngage)
                // Bio configuration is shown only when the effect does not skip it and the device
                // supports biometrics. For example, `skipBioConfig = false` with biometrics
                // available opens bio configuration; `skipBioConfig = true` goes to the main
                // screen via `onBack`.
                if (effect.skipBioConfig.not() && isBiometricsAvailable(context)) {
                    navigateToBiometricsConfig()
                } else {
                    navigateToMainScreen()
                }
            }
            is LoginContract.Effect.ShowExceptionInLoginFlow -> {
                // Loading is reset here, unlike `OnDisplayMessage`. Only a null message falls back
                // to the generic error, so an empty string is shown as is.
                dispatch(LoginContract.Event.SetLoadingMode(false))
                showSnackBar(
                    effect.message ?: errorInLogin
                )
            }
            is LoginContract.Effect.ShowExceptionInBioAuthLoginFlow -> when (effect.type) {
                ExceptionOfBioAuthLogin.EXCEPTION_IN_FETCHING_CHALLENGE -> showSnackBar(errorInBioAuthFetchingChallenge)
                ExceptionOfBioAuthLogin.EXCEPTION_IN_GETTING_TOKEN -> showSnackBar(errorInBioAuthGettingToken)
            }
        }
    }
    // Keyed on both values, so the effect reruns when `showBioAuthButton` flips. For example, when
    // the state turns it from false to true, the prompt opens once, unless the screen was launched
    // after sign-out.
    LaunchedEffect(key1 = isLaunchedAfterSignOut, key2 = currentState.showBioAuthButton) {
        val ifBioAuthIsEnabled = currentState.showBioAuthButton
        if (ifBioAuthIsEnabled) {
            if (isLaunchedAfterSignOut.not()) {
                showFingerPrintPrompt(
                    fingerPrintPrompt = fingerPrintPrompt,
                    promptInfo = promptInfo,
                )
            }
        }
    }

    Scaffold { innerPadding ->
        when (currentState.loading) {
            false -> {
                // Dispatches the click event and then the authentication request, in that order;
                // the request is expected to answer with a `StartAuthActivityForResult` effect.
                val onLogin = remember(dispatch) {
                    {
                        dispatch(LoginContract.Event.OnLoginButtonClickEvent)
                        dispatch(LoginContract.Event.AuthenticationRequest)
                    }
                }
                // Keyed on the prompt and its info so that a click always uses the current
                // instances.
                val onLoginViaBioAuth = remember(fingerPrintPrompt, promptInfo) {
                    {
                        showFingerPrintPrompt(fingerPrintPrompt, promptInfo)
                    }
                }
                // The scaffold's padding is applied and its insets are consumed, so nested
                // inset-aware children do not pad a second time.
                LoginScreenContent(
                    currentState.showBioAuthButton,
                    currentState.bioAuthLoading,
                    onLogin = onLogin,
                    onLoginViaBioAuth = onLoginViaBioAuth,
                    modifier = Modifier
                        .padding(innerPadding)
                        .consumeWindowInsets(innerPadding)
                )
            }
            true -> { Loading() }
        }
    }
}

/**
 * Stateless login layout driven only by its parameters, which lets the preview render it without a
 * view model.
 */
@Composable
fun LoginScreenContent(
    showBioAuthButton: Boolean,
    bioAuthLoading: Boolean,
    onLogin: () -> Unit,
    onLoginViaBioAuth: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The logo is centered in the box. The title, description and buttons are anchored to the
    // bottom with a z-index of 1, so they draw above the logo where the two overlap.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color(Color.Red.value))
        ,
        contentAlignment = Alignment.Center
    ) {
        FullScreenLogo()
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .zIndex(1f)
                .padding(bottom = 80.dp)
                .padding(horizontal = 40.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.login_screen_title),
                color = Color.White,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.headlineMedium
            )

            Spacer(modifier = Modifier.size(8.dp))

            Text(
                text = stringResource(R.string.login_screen_desc),
                color = gray_12,
                style = MaterialTheme.typography.bodyMedium,
            )

            Spacer(modifier = Modifier.size(32.dp))

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The fingerprint button and its 12dp spacer appear together, so the login button
                // takes the full row when biometrics are off.
                if (showBioAuthButton) {
                    BioAuthButton(
                        onBioAuthClick = onLoginViaBioAuth,
                        loading = bioAuthLoading
                    )
                    Spacer(modifier = Modifier.size(12.dp))
                }
                // The button is disabled while bio-auth is loading, so a web login cannot be
                // started during a biometric login.
                WelnovikButton(
                    text = stringResource(R.string.login_screen_button_text),
                    onClick = onLogin,
                    enabled = !bioAuthLoading,
                    color = Color.White,
                    textColor = Color.Black,
                    modifier = Modifier.fillMaxWidth(),
                    size = WelnovikButtonSize.XLARGE
                )
            }
        }
    }
}

/**
 * A 44dp white rounded square with a debounced click handler, so rapid repeated taps do not open
 * the prompt several times.
 */
@Composable
fun BioAuthButton(
    onBioAuthClick: () -> Unit,
    loading: Boolean,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .size(44.dp)
            .background(Color.White, shape = RoundedCornerShape(8.dp))
            .debounceClickable(onClick = onBioAuthClick),
        contentAlignment = Alignment.Center
    ) {
        // While loading, a spinner takes the fingerprint icon's place inside the same fixed-size
        // box, so the row layout does not shift.
        when (loading) {
            true -> WelnovikLoading(
                color = turquoise,
                strokeWidth = 2.dp
            )
            false -> WelnovikIcon(
                icon = R.drawable.ic_fingerprint,
                modifier = Modifier.size(28.dp),
            )
        }
    }
}

/**
 * Full-screen turquoise view with the animated logo and a loading caption, used instead of the
 * content whenever `currentState.loading` is true.
 */
@Composable
private fun Loading() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(turquoise),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            WelnovikLogoLoading(
                modifier = Modifier
                    .width(140.dp)
                    .height(170.dp)
            )
            Text(
                modifier = Modifier.padding(top = 32.dp),
                text = stringResource(R.string.is_loading),
                style = MaterialTheme.typography.headlineSmall.copy(
                    color = Color.White,
                    fontWeight = FontWeight.Medium
                )
            )
        }
    }
}

/**
 * Renders the content in light and dark themes with the bio-auth button visible, not loading, and
 * with no-op callbacks.
 */
@PreviewLightDark
@Composable
fun LoginScreenPrev() = PreviewWrapper{
    LoginScreenContent(
        showBioAuthButton = true,
        bioAuthLoading = false,
        onLogin = {},
        onLoginViaBioAuth = {}
    )
}
