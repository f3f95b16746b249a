/*
 * Fetches every home service and returns them as a persistent list sorted by ascending priority; a
 * repository failure is returned unchanged.
 */
package com.welnovik.domain.usecase.home

import com.welnovik.domain.repository.home.HomeV2Repository
import com.welnovik.domain.repository.home.model.HomeService
import javax.inject.Inject
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList

class FetchHomeAllServicesUseCase @Inject constructor(
    private val repository: HomeV2Repository
) {
    suspend operator fun invoke(): Result<PersistentList<HomeService>> {
        // sortedBy is stable, so services with equal priority keep the repository's order.
        return repository.fetchAllServices().map { services ->
            services.sortedBy { it.priority }.toPersistentList()
        }
    }
}
