/*
 * Submits an OTP for the current collateral onboarding stage. It puts the OTP into that stage,
 * maps the model to a DTO, and sends it on the IO dispatcher. It then maps the response back, and
 * failures come back as a failed Result.
 */
package com.welnovik.data.repository.bnpl.collateral

import com.welnovik.core.network.UnknownException
import com.welnovik.data.dataSource.remote.bnpl.collateral.model.OnbCollateralToDtoMapper
import com.welnovik.data.dataSource.remote.util.SafeApiCall
import com.welnovik.domain.repository.bnpl.collateral.model.CollateralField
import com.welnovik.domain.repository.bnpl.collateral.model.CollateralOnbModel

import kotlinx.coroutines.withContext

internal suspend fun BnplCollateralRepositoryImpl.submitOtp(
    call: SafeApiCall,
    stages: CollateralOnbModel,
    otp: String?,
): Result<CollateralOnbModel> = withContext(call.ioDispatcher) {
    runCatching {
        try {
            // Copying into a mutable map leaves the caller's stages untouched.
            val collateralStagesInfoMutableMap = stages.stages.toMutableMap()

            val collateralStageInfoModelValue = collateralStagesInfoMutableMap[stages.currentStage]

            // The stage's fields are replaced by one field carrying the OTP. With no entry for
            // currentStage, the map is sent unchanged.
            collateralStageInfoModelValue?.let { stage ->
                collateralStagesInfoMutableMap[stages.currentStage] =
                    stage.copy(fields = listOf(CollateralField.General("", "str", true, otp, 0)))
            }

            val onbCollateralTo =
                stages.copy(stages = collateralStagesInfoMutableMap)

            val dto =
                with(OnbCollateralToDtoMapper) { onbCollateralTo.mapToDto() }

            val response = collateralApi.submitActivationInfo(dto)

            // The response is mapped back to the domain model on the default dispatcher.
            withContext(call.defaultDispatcher) {
                response.toDomainModel()
            }
        } catch (e: KotlinNullPointerException) {
            // This failure returns straight from withContext, while any other exception is wrapped
            // by runCatching.
            return@withContext Result.failure(UnknownException("خطا در دریافت اطلاعات"))
        }
    }
}
