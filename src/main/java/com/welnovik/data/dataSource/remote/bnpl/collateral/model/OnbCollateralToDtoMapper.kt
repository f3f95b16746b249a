/*
 * Converts a domain collateral onboarding model into its DTO tree, walking from the model to each
 * stage and from each stage to each field through the private overloads. The plan id is written as
 * dsCode, each stage takes its key from the map entry it came from, and every stage gets an empty
 * pageInfo list.
 */
package com.welnovik.data.dataSource.remote.bnpl.collateral.model

import com.welnovik.domain.repository.bnpl.collateral.model.CollateralField
import com.welnovik.domain.repository.bnpl.collateral.model.CollateralOnbModel
import com.welnovik.domain.repository.bnpl.collateral.model.CollateralStage

object OnbCollateralToDtoMapper {

    /**
     * Each map entry becomes one StageDto whose key is the entry key, so stage order
     * follows the map's iteration order.
     */
    fun CollateralOnbModel.mapToDto(): CollateralOnbDto {
        return CollateralOnbDto(
            currentStage = currentStage,
            dsCode = planId,
            stages = stages.map { it.value.mapToDto(it.key) },
            type = type,
            level = level,
            onbUuid = onbUuid
        )
    }

    /**
     * The key is passed in from the map entry because the stage carries no key of its own; status
     * is written as its name string.
     */
    private fun CollateralStage.mapToDto(key: String): StageDto {
        return StageDto(
            description = description,
            fields = fields.map { it.mapToDto() },
            infoStatus = infoStatus,
            key = key,
            message = message,
            status = status.name,
            title = title,
            sort = sort,
            pageInfo = listOf()
        )
    }

    private fun CollateralField.mapToDto(): FieldDto {
        // This when returns a value and has no else branch, so a new CollateralField subtype stops
        // compilation until a branch is added here.
        return when (this) {
            is CollateralField.General -> {
                FieldDto.GeneralFieldDto(sort, isRequired, title, type, value)
            }

            is CollateralField.SelectedAmount -> {
                // The arguments are positional and their order differs between the DTO
                // constructors, so check each constructor before reordering.
                FieldDto.SelectedAmountDto(title, type, value, isRequired, sort)
            }

            is CollateralField.SelectedCollateral -> {
                // A null value stays null rather than becoming an empty list.
                FieldDto.SelectedCollateralDto(title, type, value?.map { it.toDto() }, isRequired, sort)
            }
        }
    }
}
