/*
 * Represents a store entry read from JSON (package_name maps to packageName); asUiModel passes all
 * five fields unchanged to a StoreUiModel.
 */
package com.welnovik.data.dataSource.remote.general.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.general.model.StoreUiModel
import com.squareup.moshi.Json

/**
 * Only label has a default, an empty string, for when no value is supplied.
 */
data class StoreDto(
    val link: String,
    val icon: String,
    val name: String,
    val label: String = "",
    @Json(name = "package_name") val packageName: String,
) : Dto {
    override fun asUiModel(): StoreUiModel {
        return StoreUiModel(
            link = link,
            label = label,
            icon = icon,
            name = name,
            packageName = packageName,
        )
    }

}
