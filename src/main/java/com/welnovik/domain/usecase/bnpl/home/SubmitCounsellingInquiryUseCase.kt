/*
 * Forwards a counselling inquiry for the given service type to ActivationRepository and returns
 * its Boolean Result unchanged.
 */
package com.welnovik.domain.usecase.bnpl.home

import com.welnovik.domain.repository.activation.ActivationRepository

import javax.inject.Inject

class SubmitCounsellingInquiryUseCase @Inject constructor(
    private val repo: ActivationRepository
) {
    suspend operator fun invoke(serviceType: String): Result<Boolean> =
        repo.submitCounsellingInquiry(serviceType)
}
