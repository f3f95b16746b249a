/*
 * Fetches plans from the PMA repository and returns them sorted by ascending priority when the
 * fetch succeeds.
 */
package com.welnovik.domain.usecase.invest

import com.welnovik.domain.repository.pma.PmaRepository
import com.welnovik.domain.repository.pma.model.PmaPlanItemUiModel
import javax.inject.Inject

class FetchPmaPlansUseCase @Inject constructor(private val repo: PmaRepository) {
    suspend operator fun invoke(): Result<List<PmaPlanItemUiModel>> {
        val result = repo.fetchPmaPlans()
        if (result.isSuccess) {
            return Result.success(result.getOrThrow().sortedBy { it.priority })
        }

        // A failed result is returned as it is, with its original exception.
        return result
    }
}
