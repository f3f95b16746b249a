/*
 * Carries a nullable horizon title plus the priority its parent type requires.
 */
package com.welnovik.domain.repository.general.model

data class PmaPlanInvestmentHorizonUiModel(
    override val priority: Int,
    val title: String?
) : PmaPlanSettingRootUiModel()
