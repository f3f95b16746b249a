/*
 * Passes a collateral-settings request straight through to the repository and returns its Result
 * unchanged.
 */
package com.welnovik.domain.usecase.bnpl.collateral

import com.welnovik.domain.repository.bnpl.collateral.BnplCollateralRepository
import com.welnovik.domain.repository.bnpl.collateral.model.CollateralSettings
import javax.inject.Inject

class FetchCollateralSettingsUseCase @Inject constructor(private val repo: BnplCollateralRepository) {
    /**
     * Both arguments have defaults, so a bare call sends a null planId with skipCache false.
     */
    suspend operator fun invoke(planId: String? = null, skipCache: Boolean = false): Result<CollateralSettings> {
        return repo.fetchCollateralSetting(planId, skipCache)
    }
}
