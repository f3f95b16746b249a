/*
 * Requests one page of incredible items from the BNPL repository and returns its Result unchanged.
 */
package com.welnovik.domain.usecase.bnpl.home

import com.welnovik.domain.repository.bnpl.common.BnplRepository
import com.welnovik.domain.repository.bnpl.common.model.IncredibleItem
import javax.inject.Inject

class FetchIncredibleItemsUseCase @Inject constructor(
    private val repo: BnplRepository
) {

    /**
     * page and pageSize are forwarded without any range checks.
     */
    suspend operator fun invoke(page: Int, pageSize: Int) : Result<List<IncredibleItem>> {
        return repo.fetchIncredibleItems(page,pageSize)
    }
}
