/*
 * Loads the BNPL payment options for one id from the repository and returns them as an
 * ImmutableList. A repository failure passes through with its original exception.
 */
package com.welnovik.domain.usecase.bnpl.paymentOptions

import com.welnovik.domain.repository.bnpl.paymentOptions.BnplPaymentOptionsRepository
import com.welnovik.domain.repository.bnpl.paymentOptions.model.BnplPaymentOption
import javax.inject.Inject
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toPersistentList

class GetBnplPaymentOptionsUseCase @Inject constructor(
    private val repo: BnplPaymentOptionsRepository
) {
    suspend operator fun invoke(id: String): Result<ImmutableList<BnplPaymentOption>> {
        val result = repo.getWalletPaymentOptions(id)
        if (result.isFailure)
            return Result.failure(result.exceptionOrNull()!!)
        // On success the repository's list is turned into a persistent list, so consumers get a
        // read-only type.
        return Result.success(result.getOrThrow().toPersistentList())
    }
}
