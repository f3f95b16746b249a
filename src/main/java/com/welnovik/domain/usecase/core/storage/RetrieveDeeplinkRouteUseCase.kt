/*
 * Reads the route that StoreDeeplinkRouteUseCase saves, with an empty string as the fallback; that
 * class's resetDeeplinkRoute also writes an empty string.
 */
package com.welnovik.domain.usecase.core.storage

import com.welnovik.core.dataStore.DataStoreManager
import javax.inject.Inject

class RetrieveDeeplinkRouteUseCase @Inject constructor(
    private val dataStoreManager: DataStoreManager
) {
    suspend operator fun invoke(): String {
        return dataStoreManager.getStringValue("NOTIFICATION DEEPLINK ROUTE", "")
    }
}
