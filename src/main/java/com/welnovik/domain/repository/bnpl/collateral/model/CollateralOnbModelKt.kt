/*
 * Looks up the stage named by currentStage, giving null when that key is missing.
 */
@file:JvmName("CollateralOnbModelKt")

package com.welnovik.domain.repository.bnpl.collateral.model

fun CollateralOnbModel.getCurrentStage(): CollateralStage? {
    return stages[currentStage]
}
