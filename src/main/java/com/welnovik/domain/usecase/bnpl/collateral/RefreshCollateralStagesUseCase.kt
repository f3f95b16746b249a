/*
 * Asks the repository to reload collateral onboarding data and returns its Result as is.
 */
package com.welnovik.domain.usecase.bnpl.collateral

import com.welnovik.domain.repository.bnpl.collateral.BnplCollateralRepository
import com.welnovik.domain.repository.bnpl.collateral.model.CollateralOnbModel
import javax.inject.Inject

class RefreshCollateralStagesUseCase @Inject constructor(private val repo: BnplCollateralRepository) {
    /**
     * A successful Result may still hold a null model.
     */
    suspend operator fun invoke(): Result<CollateralOnbModel?> {
        return repo.refresh()
    }
}
