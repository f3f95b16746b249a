/*
 * Wraps province entries and converts them, one by one, into a ProvinceUiModel of nested item
 * models.
 */
package com.welnovik.data.dataSource.remote.general.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.general.model.ProvinceUiModel
import com.squareup.moshi.Json

data class ProvinceDto(
    val data: List<ProvinceItemDto>,
) : Dto {
    override fun asUiModel(): ProvinceUiModel {
        return ProvinceUiModel(
            data = data.map { it.asUiModel() }
        )
    }

    // Nested DTO for each province item
    data class ProvinceItemDto(
        val code: String,
        val id: String,
        @Json(name = "is_default")
        val isDefault: Boolean,
        val service: String,
        val value: String
    ) : Dto {
        /**
         * Only is_default is renamed; the other keys match property names, and every value is
         * copied as is.
         */
        override fun asUiModel(): ProvinceUiModel.ProvinceItemUiModel {
            return ProvinceUiModel.ProvinceItemUiModel(
                code = code,
                id = id,
                isDefault = isDefault,
                service = service,
                value = value
            )
        }
    }
}
