/*
 * Fetches the app setting from GeneralRepository once and returns its stores list as an immutable
 * list. A failed fetch is passed on as a failure carrying the same exception.
 */
package com.welnovik.domain.usecase.core.update

import com.welnovik.domain.repository.general.GeneralRepository
import com.welnovik.domain.repository.general.model.StoreUiModel
import javax.inject.Inject
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

class GetApplicationInstallLinksUseCase @Inject constructor(
    private val generalSettings: GeneralRepository,
) {
    suspend operator fun invoke(): Result<ImmutableList<StoreUiModel>> {
        val appSetting = generalSettings.fetchAppSetting()
        return if (appSetting.isSuccess) {
            val data = appSetting.getOrThrow().stores.toImmutableList()
            Result.success(data)
        } else {
            // A Result that is not a success always holds an exception, so the !! here cannot hit
            // null.
            Result.failure(appSetting.exceptionOrNull()!!)
        }
    }
}
