/*
 * Passes a chosen calculator item and an amount to the collateral repository and returns its
 * Result of CollateralOnbModel unchanged.
 */
package com.welnovik.domain.usecase.bnpl.collateral.calculator

import com.welnovik.domain.repository.bnpl.collateral.BnplCollateralRepository
import com.welnovik.domain.repository.bnpl.collateral.calculator.model.CollateralCalculatorItem
import com.welnovik.domain.repository.bnpl.collateral.model.CollateralOnbModel
import javax.inject.Inject

class SubmitCollateralCalculatorRequestUseCase @Inject constructor(
    private val repo: BnplCollateralRepository
) {

    /**
     * Both arguments may be null and pass through unchecked, so handling of a missing asset or
     * amount is left to the repository.
     */
    suspend operator fun invoke(selectedAsset: CollateralCalculatorItem?, amount: Long?):Result<CollateralOnbModel> {
        return repo.submitAssetsCalculator(selectedAsset,amount)
    }
}
