package com.welnovik.data.repository.bnpl.collateral

import com.welnovik.data.dataSource.remote.bnpl.collateral.model.OnboardingCollateralSettingsDto
import com.welnovik.domain.repository.bnpl.collateral.model.CollateralSettings

/**
 * Suspending adapter for the toDomainModel conversion of OnboardingCollateralSettingsDto.
 *
 * @receiver The OnboardingCollateralSettingsDto instance to be converted to a CollateralSettings domain model.
 * @return A CollateralSettings domain model derived from the provided DTO.
 */
internal suspend fun OnboardingCollateralSettingsDto.onboardingSettingsCacheManagerFallBackToDomainModel(): CollateralSettings =
    this.toDomainModel()
