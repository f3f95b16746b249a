/*
 * Fetches the PMA bank accounts by delegating straight to the PMA repository, so its success or
 * failure reaches the caller unchanged.
 */
package com.welnovik.domain.usecase.pma

import com.welnovik.domain.repository.fund.model.FundBankAccountItemUiModel
import com.welnovik.domain.repository.pma.PmaRepository
import javax.inject.Inject

class FetchPmaBankAccountsUseCase @Inject constructor(
    private val repo: PmaRepository
) {
    suspend operator fun invoke(): Result<List<FundBankAccountItemUiModel>> {
        return repo.fetchPmaBankAccounts()
    }
}
