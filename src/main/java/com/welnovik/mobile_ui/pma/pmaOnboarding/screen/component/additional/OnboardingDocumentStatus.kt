/*
 * Holds the status string that marks a timeline stage as in progress.
 */
package com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.additional

/**
 * Stage status strings of the onboarding timeline; the stage the user is working on is ACTIVE.
 */
object OnboardingDocumentStatus {
    const val InProgress = "ACTIVE"
}
