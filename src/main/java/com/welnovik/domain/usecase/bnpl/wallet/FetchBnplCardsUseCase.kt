/*
 * Exposes the cards repository's fetch as one injectable suspend call, passing the owned flag in
 * and its Result back unchanged.
 */
package com.welnovik.domain.usecase.bnpl.wallet

import com.welnovik.domain.repository.bnpl.common.model.BnplCard
import com.welnovik.domain.repository.bnpl.wallets.BnplCardsRepository
import javax.inject.Inject

class FetchBnplCardsUseCase @Inject constructor(
    private val repo: BnplCardsRepository,
) {
    suspend operator fun invoke(owned: Boolean): Result<List<BnplCard>> =
        repo.fetchCards(owned)
}
