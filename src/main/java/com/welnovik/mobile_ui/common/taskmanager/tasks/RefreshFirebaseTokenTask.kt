/*
 * Daily periodic task that fetches the Firebase Cloud Messaging token and saves it under a fixed
 * data store key.
 */
package com.welnovik.mobile_ui.common.taskmanager.tasks

import com.welnovik.core.dataStore.DataStoreManager
import com.welnovik.core.framwork.notification.FirebaseConfig
import com.welnovik.mobile_ui.common.taskmanager.PeriodicTask

import javax.inject.Inject

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class RefreshFirebaseTokenTask @Inject constructor(
    private val dataStoreManager: DataStoreManager,
) : PeriodicTask() {
    override val taskId: String = "RefreshFirebaseTokenTask"
    /**
     * Startup delay is off here, unlike the asset sync task.
     */
    override var enableStartupDelay: Boolean = false
    override val interval: Duration = 1.toDuration(DurationUnit.DAYS)

    // Runs only while no token has been stored yet
    override fun constraints(): List<suspend () -> Boolean> {
        // Null and empty stored values both count as no token.
        return listOf(
            { dataStoreManager.getStringValue("firebase-token-key").isNullOrEmpty() }
        )
    }

    override suspend fun execute() {
        // A null token saves nothing, so the key stays empty and the constraint still passes on a
        // later run.
        FirebaseConfig.getFcmToken()?.let { token ->
            dataStoreManager.saveValue("firebase-token-key", token)
        }
    }
}
