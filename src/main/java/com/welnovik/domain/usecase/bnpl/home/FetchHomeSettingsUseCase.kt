/*
 * Loads home settings from the home repository and returns its Result unchanged.
 */
package com.welnovik.domain.usecase.bnpl.home

import com.welnovik.domain.repository.bnpl.common.model.BnplSetting
import com.welnovik.domain.repository.bnpl.home.BnplHomeRepository
import javax.inject.Inject

class FetchHomeSettingsUseCase @Inject constructor(
    private val repo: BnplHomeRepository
) {

    /**
     * skipCache defaults to false and is forwarded exactly as given.
     */
    suspend operator fun invoke(skipCache: Boolean = false): Result<List<BnplSetting>> {
        return repo.fetchHomeSetting(skipCache)
    }
}
