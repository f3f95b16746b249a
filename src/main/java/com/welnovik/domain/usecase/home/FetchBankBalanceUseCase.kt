/*
 * Loads the balance of the first account from the bank repository's account-with-onb fetch. A
 * failed account fetch is passed through, and an empty account list returns success with null.
 */
package com.welnovik.domain.usecase.home

import com.welnovik.domain.repository.bank.BankRepository
import com.welnovik.domain.repository.bank.model.BalanceUiModel
import javax.inject.Inject

class FetchBankBalanceUseCase @Inject constructor(
    private val bankRepository: BankRepository
) {
    suspend operator fun invoke(): Result<BalanceUiModel?> {
        val accountResult = bankRepository.fetchAccountWithOnb()

        accountResult.exceptionOrNull()?.let { error ->
            return Result.failure(error)
        }

        val account = accountResult.getOrThrow()
        // Only the first account is used; null here means the user has no account, not that the
        // call failed.
        val firstAccount = account.accounts.firstOrNull()
            ?: return Result.success(null)

        return bankRepository.fetchBalance(firstAccount.accountUuid)
    }
}
