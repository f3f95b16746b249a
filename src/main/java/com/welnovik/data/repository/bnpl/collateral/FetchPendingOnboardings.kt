/*
 * Fetches pending collateral onboardings from the API, maps them on the dispatcher supplied by
 * SafeApiCall, and wraps any thrown exception in a failed Result.
 */
package com.welnovik.data.repository.bnpl.collateral

import com.welnovik.core.network.UnknownException
import com.welnovik.data.dataSource.remote.util.SafeApiCall
import com.welnovik.domain.repository.bnpl.collateral.model.PendingCollateralOnboarding
import kotlinx.coroutines.withContext

internal suspend fun BnplCollateralRepositoryImpl.fetchPendingOnboardings(
    call: SafeApiCall,
): Result<List<PendingCollateralOnboarding>?> =
    runCatching {
        val response = collateralApi.getPendingOnboardings()
        // A null response maps to a null list, not an empty one, so callers must handle both
        // cases.
        withContext(call.defaultDispatcher) { pendingOnboardingItems(response) }
    }.let { result ->
        // A KotlinNullPointerException is reported as a generic failure
        if (result.exceptionOrNull() is KotlinNullPointerException) {
            Result.failure(UnknownException("خطا در دریافت اطلاعات"))
        } else {
            result
        }
    }
