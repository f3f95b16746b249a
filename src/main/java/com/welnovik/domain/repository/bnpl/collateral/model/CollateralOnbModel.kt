/*
 * Holds one onboarding record; its stages map is keyed by strings such as currentStage.
 */
package com.welnovik.domain.repository.bnpl.collateral.model

data class CollateralOnbModel(
    val type: String,
    val planId: String?,
    val currentStage: String,
    val level: Int?,
    val onbUuid: String?,
    val stages: Map<String, CollateralStage>
)
