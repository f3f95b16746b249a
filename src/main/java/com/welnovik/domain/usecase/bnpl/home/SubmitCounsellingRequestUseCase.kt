/*
 * Forwards a counselling request for the given service type to ActivationRepository and returns
 * its Result unchanged.
 */
package com.welnovik.domain.usecase.bnpl.home

import com.welnovik.domain.repository.activation.ActivationRepository
import com.welnovik.domain.repository.activation.model.CounsellingUiModel

import javax.inject.Inject

class SubmitCounsellingRequestUseCase @Inject constructor(
    private val repo: ActivationRepository
) {
    /**
     * Adds no mapping or error handling of its own.
     */
    suspend operator fun invoke(serviceType: String): Result<CounsellingUiModel> =
        repo.submitCounsellingRequest(serviceType)
}
