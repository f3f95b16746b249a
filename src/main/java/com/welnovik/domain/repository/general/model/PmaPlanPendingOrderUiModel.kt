/*
 * Carries an optional icon and title alongside the inherited priority.
 */
package com.welnovik.domain.repository.general.model

data class PmaPlanPendingOrderUiModel(
    override val priority: Int,
    val icon: String?,
    val title: String?
) : PmaPlanSettingRootUiModel()
