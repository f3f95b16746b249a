/*
 * Registers the enrollment screen in a navigation graph under BIO_AUTH_ENROLLMENT_ROUTE, passing
 * the back and message callbacks straight to BioAuthEnrollmentRoute.
 */
package com.welnovik.mobile_ui.onBoarding.bioAuth.screen.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.mobile_ui.onBoarding.bioAuth.screen.BioAuthEnrollmentRoute

const val BIO_AUTH_ENROLLMENT_ROUTE = "bioAuthEnrollment"

fun NavGraphBuilder.bioAuthEnrollmentScreen(onBack: () -> Unit, onDisplayMessage: (SnackbarMessage) -> Unit) {
    composable(BIO_AUTH_ENROLLMENT_ROUTE) { BioAuthEnrollmentRoute(onBack, onDisplayMessage) }
}
