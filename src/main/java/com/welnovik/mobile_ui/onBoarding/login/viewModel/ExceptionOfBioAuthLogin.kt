/*
 * Names two stages of biometric login that can fail: fetching a challenge and getting a token.
 */
package com.welnovik.mobile_ui.onBoarding.login.viewModel

enum class ExceptionOfBioAuthLogin {

    EXCEPTION_IN_FETCHING_CHALLENGE,
    EXCEPTION_IN_GETTING_TOKEN,
}
