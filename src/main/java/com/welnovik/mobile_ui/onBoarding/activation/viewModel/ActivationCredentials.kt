package com.welnovik.mobile_ui.onBoarding.activation.viewModel

/**
 * Holds the typed activation inputs; confirmPassword is only compared with password and is never
 * submitted.
 */
data class ActivationCredentials(
    val nationalCode: String,
    val otpCode: String,
    val password: String,
    val confirmPassword: String
) {
    companion object {
        val EMPTY = ActivationCredentials("", "", "", "")
    }
}
