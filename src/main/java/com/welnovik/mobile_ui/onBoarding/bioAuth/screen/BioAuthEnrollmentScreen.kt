/*
 * Shows the onboarding step that offers biometric login and connects it to a Hilt view model. The
 * route takes state, one-shot effects and an event dispatcher from the view model, builds a
 * strong-biometric prompt, and passes plain callbacks to the stateless screen. A successful scan
 * dispatches RegisterBioAuthEnrollment, and the view model answers with NavigateBack or ShowError
 * effects. The close icon, the system back gesture, the "later" button and NavigateBack all go
 * through one local function, which dispatches SetShowBioAuthEnrollment(true) before calling
 * onBack.
 */
package com.welnovik.mobile_ui.onBoarding.bioAuth.screen

import androidx.activity.compose.BackHandler
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.welnovik.designSystem.WelnovikButton
import com.welnovik.designSystem.WelnovikButtonType
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.WelnovikStatusBar
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.FullScreenLoading
import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.blue
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.designSystem.ui.theme.turquoise1
import com.welnovik.mobile_ui.common.component.rememberFingerPrintPrompt
import com.welnovik.mobile_ui.common.util.collectInLaunchedEffect
import com.welnovik.mobile_ui.common.util.use
import com.welnovik.mobile_ui.onBoarding.bioAuth.viewModel.BioAuthEnrollmentContract.Effect
import com.welnovik.mobile_ui.onBoarding.bioAuth.viewModel.BioAuthEnrollmentContract.Event
import com.welnovik.mobile_ui.onBoarding.bioAuth.viewModel.BioAuthEnrollmentContract.State
import com.welnovik.mobile_ui.onBoarding.bioAuth.viewModel.BioAuthEnrollmentViewModel

import com.welnovik.app.R

@Composable
fun BioAuthEnrollmentRoute(
    onBack: () -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit,
) {
    // Uses gray_12 to match the top bar and container colour that the screen sets.
    WelnovikStatusBar(color = gray_12)
    val viewModel: BioAuthEnrollmentViewModel = hiltViewModel()
    val (state, effect, dispatcher) = use(viewModel)

    // Keying remember on dispatcher keeps the same lambda across recompositions unless the
    // dispatcher changes. The AuthenticationResult is ignored, because only the fact of success
    // matters here.
    val onAuthenticationSucceeded =
        remember<(BiometricPrompt.AuthenticationResult) -> Unit>(dispatcher) {
            { dispatcher.invoke(Event.RegisterBioAuthEnrollment) }
        }
    // The prompt can be null, as the safe call on it shows. When it is null, tapping the activate
    // button does nothing.
    val biometricPrompt = rememberFingerPrintPrompt(onAuthenticationSucceeded)
    // PromptInfo is rebuilt on every recomposition from resource strings.
    val promptInfo = getPromptInfo(
        stringResource(R.string.bio_config_prompt_title),
        stringResource(R.string.bio_config_prompt_sub_title),
        stringResource(R.string.bio_config_prompt_button_text)
    )
    // The fallback text is resolved here because stringResource is composable and cannot be called
    // inside the effect collector below.
    val enrollmentFailed = stringResource(R.string.bio_auth_enrollment_failed)

    // The flag event is dispatched before navigating, so every exit path sets
    // SetShowBioAuthEnrollment to true, whichever control the user chose.
    fun onBackPressed(dispatcher: (Event) -> Unit, onBack: () -> Unit) {
        dispatcher.invoke(Event.SetShowBioAuthEnrollment(true))
        onBack.invoke()
    }

    // An error effect with a null message falls back to the generic enrollment-failed text.
    effect.collectInLaunchedEffect { effect ->
        when (effect) {
            is Effect.NavigateBack -> onBackPressed(dispatcher, onBack)
            is Effect.ShowError -> onDisplayMessage.invoke(SnackbarMessage(effect.message ?: enrollmentFailed))
        }
    }
    // Sends the system back gesture through the same path as the close icon and the "later"
    // button.
    BackHandler { onBackPressed(dispatcher, onBack) }

    BioAuthEnrollmentScreen(
        onBack = { onBackPressed(dispatcher, onBack) },
        onActivateLoginWithBiometrics = { biometricPrompt?.authenticate(promptInfo) },
        state = state
    )
}

@Composable
fun BioAuthEnrollmentScreen(
    onBack: () -> Unit,
    onActivateLoginWithBiometrics: () -> Unit,
    state: State,
) {
    // The activate button is disabled while state.loading is true, but the close icon and the
    // "later" button stay active.
    Scaffold(
        topBar = {
            WelnovikTopBar(
                title = stringResource(R.string.bio_config_screen_title),
                rightIconId = R.drawable.ic_close,
                onRightIconClick = onBack,
                backgroundColor = gray_12,
                iconBackgroundColor = Color.Transparent
            )
        },
        bottomBar = {
            BottomBar(onBack, onActivateLoginWithBiometrics, !state.loading)
        },
        containerColor = gray_12
    ) { paddingValues ->
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart
        ) {
            // Modifiers apply in order: first the Scaffold insets, then 48dp extra at the top,
            // then full width, then 20dp on every side inside that width.
            Body(
                Modifier
                    .padding(paddingValues)
                    .padding(top = 48.dp)
                    .fillMaxWidth()
                    .padding(20.dp)
            )
            // The overlay is declared after Body in the Box, so it draws on top of it. It is white
            // at 40% alpha, and the content underneath stays faintly visible.
            if (state.loading)
                FullScreenLoading(
                    Modifier.fillMaxSize().background(Color.White.copy(alpha = 0.4f)),
                )
        }
    }
}

@Composable
private fun Body(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Because padding comes after size, the 32dp sits inside the 120dp square, leaving
        // 120x88dp for the image.
        WelnovikIcon(
            R.drawable.img_biometrics,
            modifier = Modifier.size(120.dp).padding(bottom = 32.dp)
        )
        Text(
            text = stringResource(R.string.bio_config_into_title),
            modifier = Modifier.padding(bottom = 8.dp),
            style = MaterialTheme.typography.headlineMedium.copy(color = turquoise1, fontWeight = FontWeight.Bold)
        )
        Text(
            text = stringResource(R.string.bio_config_into_description),
            modifier = Modifier.padding(bottom = 8.dp),
            style = MaterialTheme.typography.bodyMedium.copy(color = gray)
        )
    }
}

@Composable
private fun BottomBar(
    onBack: () -> Unit,
    onActivateLoginWithBiometrics: () -> Unit,
    isBioAuthButtonActive: Boolean
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Enabled state comes from the screen as !state.loading.
        WelnovikButton(
            text = stringResource(R.string.bio_config_activate_button_text),
            onClick = onActivateLoginWithBiometrics,
            enabled = isBioAuthButtonActive,
            modifier = Modifier.fillMaxWidth().padding(bottom = 20.dp),
        )
        // Text-style button with a transparent background. It triggers the same onBack that the
        // route routes through its flag-setting back path.
        WelnovikButton(
            text = stringResource(R.string.bio_config_later_button_text),
            onClick = onBack,
            type = WelnovikButtonType.TEXT,
            modifier = Modifier.fillMaxWidth(),
            bgColor = Color.Transparent,
            textColor = blue,
        )
    }
}

@Preview
@Composable
private fun BioConfigScreenPrev() {
    // State.EMPTY drives the preview, so the loading overlay shows only if that default has
    // loading set.
    PreviewWrapper {
        BioAuthEnrollmentScreen(
            onBack = {},
            onActivateLoginWithBiometrics = {},
            state = State.EMPTY
        )
    }
}

/**
 * Only BIOMETRIC_STRONG authenticators are allowed, so weak biometrics and device PIN are not
 * accepted. Without a device-credential authenticator, the androidx builder requires negative
 * button text, which is why buttonText is always set.
 */
fun getPromptInfo(title: String, subTitle: String, buttonText: String): BiometricPrompt.PromptInfo =
    BiometricPrompt.PromptInfo.Builder()
        .setTitle(title)
        .setSubtitle(subTitle)
        .setNegativeButtonText(buttonText)
        .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        .build()
