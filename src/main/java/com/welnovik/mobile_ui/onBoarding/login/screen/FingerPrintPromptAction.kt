/*
 * Packages a BiometricPrompt and its PromptInfo as a () -> Unit, so invoking it starts
 * authentication.
 */
package com.welnovik.mobile_ui.onBoarding.login.screen

import androidx.biometric.BiometricPrompt

class FingerPrintPromptAction(
    private val biometricPrompt: BiometricPrompt,
    private val promptInfo: BiometricPrompt.PromptInfo
) : () -> Unit {

    override fun invoke() {
        showFingerPrintPrompt(
            biometricPrompt, promptInfo
        )
    }
}

fun showFingerPrintPrompt(
    fingerPrintPrompt: BiometricPrompt?,
    promptInfo: BiometricPrompt.PromptInfo,
) {
    // A null prompt makes this call do nothing.
    fingerPrintPrompt?.authenticate(promptInfo)
}
