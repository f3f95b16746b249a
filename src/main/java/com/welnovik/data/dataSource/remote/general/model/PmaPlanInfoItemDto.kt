/*
 * Holds one plan info entry from JSON, where every field may be missing or null, and copies it
 * into the nested info item UI model.
 */
package com.welnovik.data.dataSource.remote.general.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.general.model.PmaPlanInfoUiModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PmaPlanInfoItemDto(
    val priority: Int?,
    val key: String?,
    val icon: String?,
    val title: String?,
) : Dto {
    override fun asUiModel(): PmaPlanInfoUiModel.PmaPlanInfoItemUiModel {
        // Arguments are passed by position, and key, icon and title are all strings, so they must
        // stay in the constructor's order.
        return PmaPlanInfoUiModel.PmaPlanInfoItemUiModel(priority, key, icon, title)
    }
}
