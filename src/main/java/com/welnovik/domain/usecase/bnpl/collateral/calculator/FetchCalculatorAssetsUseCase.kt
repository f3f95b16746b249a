/*
 * Exposes one suspend call that returns the collateral repository's list of calculator items,
 * wrapped in a Result, without changing it.
 */
package com.welnovik.domain.usecase.bnpl.collateral.calculator

import com.welnovik.domain.repository.bnpl.collateral.BnplCollateralRepository
import com.welnovik.domain.repository.bnpl.collateral.calculator.model.CollateralCalculatorItem
import javax.inject.Inject

class FetchCalculatorAssetsUseCase @Inject constructor(
    private val repo: BnplCollateralRepository
) {

    suspend operator fun invoke():Result<List<CollateralCalculatorItem>> {
        return repo.fetchCalculatorAssets()
    }
}
