package com.welnovik.domain.repository.bnpl.collateral.model

import com.welnovik.domain.repository.general.model.StageStatus

/**
 * Generic Collateral stage.
 */
data class CollateralStage(
    val title: String?,
    val description: String?,
    val sort: Int?,
    val message: List<String>,
    val status: StageStatus,
    val infoStatus: String?,
    val fields: List<CollateralField>,
    val pageInfo: Map<String, List<CollateralInfoItem>>,
)
