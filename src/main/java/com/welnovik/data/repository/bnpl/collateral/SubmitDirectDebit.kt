/*
 * Submits the direct debit step by marking the current stage as DIRECT_DEBIT, mapping it to a DTO
 * and posting it to the same submitActivationInfo endpoint inside safeRun.
 */
package com.welnovik.data.repository.bnpl.collateral

import com.welnovik.data.dataSource.remote.bnpl.collateral.model.OnbCollateralToDtoMapper
import com.welnovik.data.dataSource.remote.util.SafeApiCall
import com.welnovik.domain.repository.bnpl.collateral.model.CollateralOnbModel

import kotlinx.coroutines.withContext

internal suspend fun BnplCollateralRepositoryImpl.submitDirectDebit(
    safeApiCall: SafeApiCall,
    stages: CollateralOnbModel,
): Result<CollateralOnbModel> {
    return safeApiCall.safeRun {
        // Only currentStage is overridden. The stages and their fields are sent as the caller
        // passed them.
        val requestDto = with(OnbCollateralToDtoMapper) { stages.copy(currentStage = "DIRECT_DEBIT").mapToDto() }

        val responseDto = collateralApi.submitActivationInfo(requestDto)

        // The response is mapped only after the network call returns, on safeApiCall's default
        // dispatcher.
        withContext(safeApiCall.defaultDispatcher) {
            responseDto.toDomainModel()
        }
    }
}
