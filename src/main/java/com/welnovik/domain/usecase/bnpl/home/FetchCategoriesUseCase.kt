/*
 * Fetches the list of BNPL categories from the home repository through one suspend call and
 * returns its Result unchanged.
 */
package com.welnovik.domain.usecase.bnpl.home

import com.welnovik.domain.repository.bnpl.common.model.BnplCategory
import com.welnovik.domain.repository.bnpl.home.BnplHomeRepository
import javax.inject.Inject

class FetchCategoriesUseCase @Inject constructor(
    private val repo: BnplHomeRepository) {

    suspend operator fun invoke() : Result<List<BnplCategory>> {
        return repo.fetchCategories()
    }
}
