/*
 * Wraps the home repository's card stream and its refresh call for callers.
 */
package com.welnovik.domain.usecase.bnpl.home

import com.welnovik.domain.repository.bnpl.common.model.BnplCard
import com.welnovik.domain.repository.bnpl.home.BnplHomeRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.SharedFlow

class FetchCardsUseCase @Inject constructor(
    private val repo: BnplHomeRepository
) {

    /**
     * Not a suspend call: it returns the repository's existing SharedFlow property and starts no
     * fetch itself.
     */
    operator fun invoke() : SharedFlow<Result<List<BnplCard>>> {
        return repo.bnplCardsFlow
    }

    suspend fun refresh() {
        repo.refreshBnplCards()
    }

}
