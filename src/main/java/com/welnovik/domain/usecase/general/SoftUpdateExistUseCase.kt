/*
 * Reports whether any update is due for the given app version. If the settings cannot be fetched,
 * it reports none.
 */
package com.welnovik.domain.usecase.general

import com.welnovik.domain.repository.general.GeneralRepository
import javax.inject.Inject

class SoftUpdateExistUseCase @Inject constructor(
    private val generalRepository: GeneralRepository,
    private val handleAppUpdateLogicUseCase: HandleAppUpdateLogicUseCase
) {
    suspend operator fun invoke(currentVersion: String): Boolean {
        val appSetting = generalRepository.fetchAppSetting().getOrNull() ?: return false
        val result = handleAppUpdateLogicUseCase(currentVersion, appSetting)
        // This is true for HARD as well as SOFT.
        return result != UpdateType.NONE
    }
}
