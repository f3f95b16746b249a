/*
 * Fetches the home V2 items and returns them as a persistent list sorted by ascending priority; a
 * failed fetch comes back as the same failure.
 */
package com.welnovik.domain.usecase.home

import com.welnovik.domain.repository.home.HomeV2Repository
import com.welnovik.domain.repository.home.model.HomeV2Item
import javax.inject.Inject
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList

class FetchHomeV2SettingsUseCase @Inject constructor(
    private val repository: HomeV2Repository,
) {
    suspend operator fun invoke(): Result<PersistentList<HomeV2Item>> {
        // map runs only on success, and equal priorities keep their repository order because
        // sortedBy is stable.
        return repository.fetchHomeV2().map { homeItemsList ->
            homeItemsList.sortedBy { it.priority }.toPersistentList()
        }
    }
}
