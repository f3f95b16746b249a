/*
 * Periodic task that refreshes the user's assets from the repository every thirty minutes, only
 * while an access token exists.
 */
package com.welnovik.mobile_ui.common.taskmanager.tasks

import com.welnovik.domain.repository.asset.AssetRepository
import com.welnovik.domain.repository.core.AuthRepository
import com.welnovik.mobile_ui.common.taskmanager.PeriodicTask

import javax.inject.Inject

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class UserAssetSyncTask @Inject constructor(
    private val authRepository: AuthRepository,
    private val assetRepository: AssetRepository
) : PeriodicTask() {
    override val taskId: String = "UserAssetUpdaterTask"
    /**
     * Keeps the startup delay on, unlike the token refresh task.
     */
    override val enableStartupDelay: Boolean = true
    override val interval: Duration = 30.toDuration(DurationUnit.MINUTES)

    // Runs only when the user has an access token
    override fun constraints(): List<suspend () -> Boolean> = listOf(
        {
            // getOrNull turns a failed token lookup into null, so a failure blocks the run just
            // like a missing token.
            authRepository.getAccessToken().getOrNull() != null
        }
    )

    override suspend fun execute() {
        assetRepository.fetchUserAsset(true)
    }
}
