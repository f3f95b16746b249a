/*
 * Fetches pending collateral onboardings for a plan and keeps only the first one.
 */
package com.welnovik.domain.usecase.bnpl.collateral

import com.welnovik.domain.repository.bnpl.collateral.BnplCollateralRepository
import com.welnovik.domain.repository.bnpl.collateral.model.PendingCollateralOnboarding
import javax.inject.Inject

class FetchPendingCollateralOnboardingUseCase @Inject constructor(private val repo: BnplCollateralRepository)  {
    suspend operator fun invoke(planId: String?): Result<PendingCollateralOnboarding?> {
        val response = repo.getPendingOnboardings(planId)
        // A null or empty list gives a successful null, while a failed fetch stays failed.
        return response.map { it?.firstOrNull() }
    }
}
