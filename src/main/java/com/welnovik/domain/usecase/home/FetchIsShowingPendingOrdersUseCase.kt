/*
 * Reports whether pending fund orders exist: true when the fetched count is above zero, with fetch
 * failures passed through.
 */
package com.welnovik.domain.usecase.home

import com.welnovik.domain.repository.fund.FundRepository
import javax.inject.Inject

class FetchIsShowingPendingOrdersUseCase @Inject constructor(
    private val fundRepository: FundRepository,
) {
    suspend operator fun invoke(): Result<Boolean> {
        // A count of zero or a negative count both give false.
        return fundRepository.fetchPendingOrdersCount().map { it.count > 0 }
    }
}
