/*
 * Closes the additional-amount onboarding screen by looking for a finished ADDITIONAL_AMOUNT stage
 * in the loaded timeline and calling the supplied onCancel callback.
 */
package com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.additional

import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.pma.pmaOnboarding.viewModel.PmaOnboardingContract

class PmaOnboardingAdditionalScreenCoroutine(
    val state: PmaOnboardingContract.State,
    val onCancel: () -> Unit
) {

    // Leaves the screen once the additional amount stage is already done
    fun run() {
        // Call run only after the timeline has loaded, because any DataState other than Success
        // makes this cast throw.
        val timeLine = (state.timeLine as DataState.Success).data
        val model = timeLine.stages.firstOrNull {
            it.key == "ADDITIONAL_AMOUNT"
        }
        // If no stage has that key, model is null, so status is null and onCancel is not called.
        if (model?.status == "DONE") {
            onCancel()
        }
    }
}
