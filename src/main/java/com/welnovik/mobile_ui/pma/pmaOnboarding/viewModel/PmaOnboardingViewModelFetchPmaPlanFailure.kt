/*
 * Passes a failed PMA plan fetch to the shared onApiCallFailure handler.
 */
package com.welnovik.mobile_ui.pma.pmaOnboarding.viewModel

internal suspend fun PmaOnboardingViewModel.fetchPmaPlanFailure(exception: Throwable) {
    onApiCallFailure(exception)
}
