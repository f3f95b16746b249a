/*
 * Holds one asset type's share, given as a percentage and a whole-number value.
 */
package com.welnovik.domain.repository.pma.model

import com.welnovik.core.model.UiModel

data class PmaAssetCompositionItemUiModel(
    val percentage: Double,
    val type: String,
    val value: Long
) : UiModel
