/*
 * Maps a nullable list of calculator DTOs to domain items, turning a null list into an empty list.
 */
package com.welnovik.data.repository.bnpl.collateral

import com.welnovik.data.dataSource.remote.bnpl.collateral.model.CollateralCalculatorDto
import com.welnovik.domain.repository.bnpl.collateral.calculator.model.CollateralCalculatorItem

internal fun collateralCalculatorItems(
    dto: List<CollateralCalculatorDto>?,
): List<CollateralCalculatorItem> = dto?.map { it.toDomainModel() } ?: emptyList()
