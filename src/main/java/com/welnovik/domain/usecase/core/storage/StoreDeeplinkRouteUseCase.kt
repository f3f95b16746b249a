/*
 * Writes the route that RetrieveDeeplinkRouteUseCase reads: invoke stores the given route, and
 * resetDeeplinkRoute writes an empty string, the same value as that reader's fallback.
 */
package com.welnovik.domain.usecase.core.storage

import com.welnovik.core.dataStore.DataStoreManager
import javax.inject.Inject

class StoreDeeplinkRouteUseCase @Inject constructor(
    private val dataStoreManager: DataStoreManager
) {
    suspend operator fun invoke(value: String) {
        dataStoreManager.saveValue("NOTIFICATION DEEPLINK ROUTE", value)
    }

    suspend fun resetDeeplinkRoute() {
        dataStoreManager.saveValue("NOTIFICATION DEEPLINK ROUTE", "")
    }
}
