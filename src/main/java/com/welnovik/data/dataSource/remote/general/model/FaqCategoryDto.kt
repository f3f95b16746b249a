/*
 * Holds one FAQ category's id, name and icon string from JSON, and copies them field for field
 * into a FaqCategoryUiModel.
 */
package com.welnovik.data.dataSource.remote.general.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.general.model.FaqCategoryUiModel

data class FaqCategoryDto(
    val id: Int,
    val name: String,
    val icon: String,
) : Dto {
    override fun asUiModel(): FaqCategoryUiModel =
        FaqCategoryUiModel(
            id = id,
            name = name,
            icon = icon
        )
}
