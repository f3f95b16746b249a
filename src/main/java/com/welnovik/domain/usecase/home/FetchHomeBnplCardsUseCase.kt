/*
 * Returns the repository's home Bnpl cards result unchanged, with no sorting, filtering or error
 * mapping.
 */
package com.welnovik.domain.usecase.home

import com.welnovik.domain.repository.home.HomeV2Repository
import com.welnovik.domain.repository.home.model.HomeBnplCard
import javax.inject.Inject

class FetchHomeBnplCardsUseCase @Inject constructor(
    private val repo: HomeV2Repository
) {
    suspend operator fun invoke(): Result<List<HomeBnplCard>> {
        return repo.fetchBnplCards()
    }
}
