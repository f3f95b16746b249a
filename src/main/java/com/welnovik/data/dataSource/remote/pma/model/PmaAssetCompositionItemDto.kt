/*
 * Copies one asset-composition entry, with its type, percentage share and Long value, unchanged
 * into the UI model; no field is nullable, so nothing is defaulted.
 */
package com.welnovik.data.dataSource.remote.pma.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.pma.model.PmaAssetCompositionItemUiModel

data class PmaAssetCompositionItemDto(
    val percentage: Double,
    val type: String,
    val value: Long
) : Dto {
    override fun asUiModel(): PmaAssetCompositionItemUiModel = PmaAssetCompositionItemUiModel(
        percentage = percentage,
        type = type,
        value = value
    )

}
