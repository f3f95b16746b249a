/*
 * Passes a failed PMA timeline fetch to the shared onApiCallFailure handler.
 */
package com.welnovik.mobile_ui.pma.pmaOnboarding.viewModel

internal suspend fun PmaOnboardingViewModel.fetchPmaTimeLineFailure(throwable: Throwable) {
    onApiCallFailure(throwable)
}
