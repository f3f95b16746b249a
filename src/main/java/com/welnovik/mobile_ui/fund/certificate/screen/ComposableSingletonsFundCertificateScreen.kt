/*
 * Supplies a ready-made composable lambda that draws the fund certificate screen with preview
 * data, so it can be reused without being rebuilt on each call.
 */
package com.welnovik.mobile_ui.fund.certificate.screen

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.welnovik.mobile_ui.fund.certificate.viewModel.FundCertificateContract
import dev.shreyaspatil.capturable.controller.rememberCaptureController

internal object ComposableSingletonsFundCertificateScreen {
    internal val `lambda$1273681505`: (Composer, Int) -> Any? =
        composableLambdaInstance(1273681505, false, @Composable {
            // Renders the PREVIEW state with three no-op callbacks, plus a scroll state and
            // capture controller that are remembered within this composition.
            FundCertificateScreen(
                FundCertificateContract.State.PREVIEW,
                {},
                {},
                {},
                rememberScrollState(),
                rememberCaptureController()
            )
        })
}
