/*
 * Turns the repository's collateral API settings fetch into a suspending function value that takes
 * a String and returns a nullable DTO.
 */
package com.welnovik.data.repository.bnpl.collateral

import com.welnovik.data.dataSource.remote.bnpl.collateral.BnplCollateralApi
import com.welnovik.data.dataSource.remote.bnpl.collateral.model.OnboardingCollateralSettingsDto

/**
 * Bound reference to [BnplCollateralApi.fetchCollateralSettings] on the repository's api.
 */
internal fun BnplCollateralRepositoryImpl.fetchCollateralSettingsReference():
        suspend (String) -> OnboardingCollateralSettingsDto? {
    // The bound reference captures the collateralApi instance held at the moment of this call.
    return collateralApi::fetchCollateralSettings
}
