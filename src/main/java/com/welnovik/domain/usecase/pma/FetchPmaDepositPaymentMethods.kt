/*
 * Fetches PMA deposit payment methods for a prx and amount, forwarding both to the repository and
 * returning its Result as is.
 */
package com.welnovik.domain.usecase.pma

import com.welnovik.domain.repository.fund.model.PaymentMethodInfoUiModel
import com.welnovik.domain.repository.pma.PmaRepository
import javax.inject.Inject

class FetchPmaDepositPaymentMethods @Inject constructor(
    private val repo: PmaRepository
) {
    suspend operator fun invoke(prx: String, amount: Long): Result<PaymentMethodInfoUiModel> {
        return repo.fetchPmaDepositPaymentMethods(prx, amount)
    }
}
