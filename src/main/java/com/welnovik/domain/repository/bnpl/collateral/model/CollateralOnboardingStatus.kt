/*
 * Defines eight onboarding status constants, with no data or behavior attached.
 */
package com.welnovik.domain.repository.bnpl.collateral.model

enum class CollateralOnboardingStatus {
    PENDING,
    DONE,
    FAILED,
    ARCHIVE,
    WAIT_FOR_PASSIVE_ACTION,
    INITIALIZED,
    START,
    BLOCKED
}
