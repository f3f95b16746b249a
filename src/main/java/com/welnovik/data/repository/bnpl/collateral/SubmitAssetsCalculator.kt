/*
 * Builds a collateral submission from the calculator choice. It rewrites the current stage's
 * fields in a copy of the stage map, maps the copied model to a DTO and posts it through
 * collateralApi. It then converts the response back to a domain model on the default dispatcher,
 * all inside safeApiCall.safeRun, which supplies the returned Result.
 */
package com.welnovik.data.repository.bnpl.collateral

import com.welnovik.data.dataSource.remote.bnpl.collateral.model.OnbCollateralToDtoMapper
import com.welnovik.data.dataSource.remote.util.SafeApiCall
import com.welnovik.domain.repository.bnpl.collateral.calculator.model.CollateralCalculatorItem
import com.welnovik.domain.repository.bnpl.collateral.model.CollateralField
import com.welnovik.domain.repository.bnpl.collateral.model.CollateralOnbModel

import kotlinx.coroutines.withContext

internal suspend fun BnplCollateralRepositoryImpl.submitAssetsCalculator(
    safeApiCall: SafeApiCall,
    stages: CollateralOnbModel,
    selectedAsset: CollateralCalculatorItem?,
    amount: Long?,
): Result<CollateralOnbModel> {
    return safeApiCall.safeRun {
        // Replace the fields of the current stage with the selected asset and requested amount
        val updatedStages = stages.stages.toMutableMap().apply {
            // If currentStage has no entry in the map, let is skipped and the stages are sent
            // unchanged. A null selectedAsset yields an empty collateral list, while a null amount
            // is passed into SelectedAmount as it is.
            this[stages.currentStage]?.let { stage ->
                this[stages.currentStage] = stage.copy(
                    fields = listOf(
                        CollateralField.SelectedCollateral(
                            "selected collaterals",
                            "List",
                            true,
                            0,
                            listOfNotNull(selectedAsset)
                        ),
                        CollateralField.SelectedAmount(
                            "requested_amount",
                            true,
                            1,
                            "int",
                            amount
                        )
                    )
                )
            }
        }

        // The caller's stages map is left untouched, and only this copy is sent.
        val selectedStage = stages.copy(stages = updatedStages)

        val requestDto = with(OnbCollateralToDtoMapper) { selectedStage.mapToDto() }

        val responseDto = collateralApi.submitActivationInfo(requestDto)

        withContext(safeApiCall.defaultDispatcher) {
            responseDto.toDomainModel()
        }
    }
}
