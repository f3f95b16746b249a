/*
 * Maps each pending onboarding DTO to its domain model; a null input list gives null, which keeps
 * absence distinct from empty.
 */
package com.welnovik.data.repository.bnpl.collateral

import com.welnovik.data.dataSource.remote.bnpl.collateral.model.PendingCollateralOnboardingDto
import com.welnovik.domain.repository.bnpl.collateral.model.PendingCollateralOnboarding

internal fun pendingOnboardingItems(
    dto: List<PendingCollateralOnboardingDto>?,
): List<PendingCollateralOnboarding>? = dto?.map { it.toDomainModel() }
