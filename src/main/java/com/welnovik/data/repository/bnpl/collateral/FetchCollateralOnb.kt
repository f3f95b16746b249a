/*
 * Fetches the collateral onboarding timeline as a Result, sending the plan id, the fixed code
 * "CFC" and the onboarding id, which may be null. The network call runs on the caller's context,
 * and only the DTO-to-model mapping moves to the default dispatcher.
 */
package com.welnovik.data.repository.bnpl.collateral

import com.welnovik.core.network.UnknownException
import com.welnovik.data.dataSource.remote.activation.model.ActivationTimeLineBodyDto
import com.welnovik.data.dataSource.remote.util.SafeApiCall
import com.welnovik.domain.repository.bnpl.collateral.model.CollateralOnbModel
import kotlinx.coroutines.withContext

internal suspend fun BnplCollateralRepositoryImpl.fetchCollateralOnb(
    call: SafeApiCall,
    planId: String?,
    onbUuid: String?
): Result<CollateralOnbModel> {
    return try {
        val dto = collateralApi.fetchActivateTimeLine(
            ActivationTimeLineBodyDto(
                planId,
                "CFC",
                onbUuid
            )
        )
        val result = withContext(call.defaultDispatcher) {
            dto.toDomainModel()
        }
        Result.success(result)
    } catch (e: KotlinNullPointerException) {
        // A missing value in the response is reported as a generic error.
        Result.failure(UnknownException("خطا در دریافت اطلاعات"))
    } catch (e: Throwable) {
        // Every other error is returned unchanged inside the failure, so callers see the original
        // exception.
        Result.failure(e)
    }
}
