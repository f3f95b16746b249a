/*
 * Forwards registration of two injected tasks, and shutdown, to the shared PeriodicTaskManager,
 * which launches each task's loop when it is registered.
 */
package com.welnovik.mobile_ui.common.taskmanager

import com.welnovik.mobile_ui.common.taskmanager.tasks.RefreshFirebaseTokenTask
import com.welnovik.mobile_ui.common.taskmanager.tasks.UserAssetSyncTask
import javax.inject.Inject

/**
 * Helper class for managing periodic tasks.
 */
class PeriodicTaskHelper @Inject constructor(
    private val periodicTaskManager: PeriodicTaskManager,
    private val userAssetSyncTask: UserAssetSyncTask,
    private val refreshFirebaseToken: RefreshFirebaseTokenTask,
) {
    fun registerUserAssetSyncTask() {
        // Repeat calls are ignored, since the manager skips task IDs that are already registered.
        periodicTaskManager.registerTask(userAssetSyncTask)
    }

    fun registerRefreshFirebaseTokenTask() {
        periodicTaskManager.registerTask(refreshFirebaseToken)
    }

    fun shutdown() {
        // Cancels every managed task, not just these two, and clears their IDs so they can be
        // registered again.
        periodicTaskManager.shutdown()
    }
}
