/*
 * Passes a failed to-bank timeline fetch to the shared onApiCallFailure handler.
 */
package com.welnovik.mobile_ui.pma.pmaOnboarding.viewModel

internal suspend fun PmaOnboardingViewModel.fetchToBankTimeLineFailure(throwable: Throwable) {
    onApiCallFailure(throwable)
}
