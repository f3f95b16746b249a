/*
 * Builds an androidx BiometricPrompt for the activity hosting the composition and remembers it,
 * sending its callbacks to the caller's lambdas. The prompt is created once per activity.
 * rememberUpdatedState makes the callback object always call the newest lambdas passed on
 * recomposition, so a caller can change its handlers without the prompt being rebuilt. The
 * callbacks run on the activity's main executor, so the lambdas may touch UI state directly.
 */
package com.welnovik.mobile_ui.common.component

import androidx.biometric.BiometricPrompt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

/**
 * A biometric prompt bound to the hosting activity, or null when the screen is not hosted by a
 * FragmentActivity. onAuthFail runs when the prompt ends with an error or is cancelled; a finger
 * that does not match leaves the prompt open.
 */
@Composable
fun rememberFingerPrintPrompt(
    onAuthSuccess: (BiometricPrompt.AuthenticationResult) -> Unit,
    onAuthFail: () -> Unit = {},
): BiometricPrompt? {
    // Any other context fails the safe cast and gives null, including a context that only wraps an
    // activity, and then the remembered prompt is null too.
    val activity = LocalContext.current as? FragmentActivity
    val currentOnAuthSuccess by rememberUpdatedState(onAuthSuccess)
    val currentOnAuthFail by rememberUpdatedState(onAuthFail)
    // The key is only the activity, because the callback reads the updated-state holders at call
    // time rather than capturing the first lambdas.
    return remember(activity) {
        activity?.let {
            BiometricPrompt(
                it,
                ContextCompat.getMainExecutor(it),
                object : BiometricPrompt.AuthenticationCallback() {
                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        currentOnAuthSuccess(result)
                    }

                    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                        currentOnAuthFail()
                    }
                },
            )
        }
    }
}
