package com.welnovik.domain.repository.bnpl.collateral.model

/**
 * Represents a pending Collateral onboarding session.
 */
data class PendingCollateralOnboarding(
    val onbUuid: String,
    val message: String?,
    val status: CollateralOnboardingStatus?,
)
