package com.welnovik.mobile_ui.onBoarding.bioAuth.screen

import androidx.compose.runtime.Composable
import com.welnovik.mobile_ui.onBoarding.bioAuth.viewModel.BioAuthEnrollmentContract

/**
 * The object holds composable lambdas created once, so every use shares the same instance.
 */
internal object ComposableSingletons {
  // Enrollment screen with an empty state and no-op callbacks
  val bioAuthEnrollmentPreviewContent: @Composable () -> Unit = { BioAuthEnrollmentScreen(
          {},
          {},
          BioAuthEnrollmentContract.State.EMPTY
        ) }
}
