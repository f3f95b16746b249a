/*
 * Loads calculator assets for the plan held by the current onboarding flow. It maps them on the
 * dispatcher supplied by SafeApiCall and wraps any thrown exception in a failed Result.
 */
package com.welnovik.data.repository.bnpl.collateral

import com.welnovik.core.network.UnknownException
import com.welnovik.data.dataSource.remote.util.SafeApiCall
import com.welnovik.domain.repository.bnpl.collateral.calculator.model.CollateralCalculatorItem
import kotlinx.coroutines.withContext

internal suspend fun BnplCollateralRepositoryImpl.fetchCalculatorAssets(
    call: SafeApiCall,
): Result<List<CollateralCalculatorItem>> =
    runCatching {
        val model = collateralOnboardingFlow.value.getOrNull()
        val id = model?.planId
        // With no flow model or no plan id, no request is sent and the mapper returns an empty
        // list.
        val response = if (model != null && id != null) {
            collateralApi.fetchCalculatorAssets(id)
        } else {
            null
        }
        withContext(call.defaultDispatcher) { collateralCalculatorItems(response) }
    }.let { result ->
        // A KotlinNullPointerException is reported as a generic failure
        if (result.exceptionOrNull() is KotlinNullPointerException) {
            Result.failure(UnknownException("خطا در دریافت اطلاعات"))
        } else {
            result
        }
    }
