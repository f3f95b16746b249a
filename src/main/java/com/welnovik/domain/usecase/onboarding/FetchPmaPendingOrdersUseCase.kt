/*
 * Fetches the pending orders for a plan from the activation repository and rewrites each order's
 * creation date through the Persian date converter before returning the list; a failed fetch is
 * returned as it came.
 */
package com.welnovik.domain.usecase.onboarding

import com.welnovik.domain.repository.activation.ActivationRepository
import com.welnovik.domain.repository.activation.model.PmaPendingOrdersUiModel
import com.welnovik.domain.usecase.core.conversion.PersianDateConvertorUseCase
import javax.inject.Inject

class FetchPmaPendingOrdersUseCase
@Inject
constructor(
    private val activationRepository: ActivationRepository,
    private val persianDateConvertorUseCase: PersianDateConvertorUseCase
) {
    suspend operator fun invoke(planId: String): Result<List<PmaPendingOrdersUiModel>> {
        val result = activationRepository.fetchPendingPmaPlans(planId)
        return if (result.isSuccess) {
            // Only non-null dates are converted, so an order without a createdAt keeps null; copy
            // leaves every other field as fetched.
            val data =
                result.getOrThrow().map { pmaPendingOrder ->
                    pmaPendingOrder.copy(
                        createdAt =
                            pmaPendingOrder.createdAt?.let { createdAt ->
                                persianDateConvertorUseCase(createdAt)
                            }
                    )
                }
            Result.success(data)
        } else {
            result
        }
    }
}
