/*
 * Maps the repository's collateral onboarding stream to a stream of the single stage stored under
 * the given key.
 */
package com.welnovik.domain.usecase.bnpl.collateral

import com.welnovik.domain.repository.bnpl.collateral.BnplCollateralRepository
import com.welnovik.domain.repository.bnpl.collateral.model.CollateralOnbModel
import com.welnovik.domain.repository.bnpl.collateral.model.CollateralStage
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class FetchCollateralStagesUseCase @Inject constructor(private val repo: BnplCollateralRepository) {
    operator fun invoke(stageKey: String): Flow<Result<CollateralStage>> =
        repo.collateralOnboardingFlow.map { result: Result<CollateralOnbModel?> ->
            result.mapCatching {
                val stages = it?.stages
                // A null model, null stages map or missing key throws here, and mapCatching turns
                // that into a failed Result, so the flow keeps emitting.
                stages?.get(stageKey) ?: throw NoSuchElementException("خطا در بارگزاری اطلاعات. لطفا با پشتیبانی تماس بگیرید")
            }
        }
}
