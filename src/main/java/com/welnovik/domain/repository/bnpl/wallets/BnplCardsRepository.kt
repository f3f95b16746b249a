/*
 * Declares one suspending call that returns BNPL cards for an owned flag, wrapped in a Result.
 */
package com.welnovik.domain.repository.bnpl.wallets

import com.welnovik.domain.repository.bnpl.common.model.BnplCard

interface BnplCardsRepository {
    suspend fun fetchCards(
        owned: Boolean,
    ): Result<List<BnplCard>>
}
