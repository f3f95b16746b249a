/*
 * Holds a province's code, display value and city list as parsed from JSON, and converts the whole
 * structure into the domain CityUiModel by converting each nested city item through its own
 * asUiModel.
 */
package com.welnovik.data.dataSource.remote.general.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.general.model.CityUiModel
import com.squareup.moshi.Json

data class CityDto(
    val cities: List<CityItemDto>,
    @Json(name = "province_code") val provinceCode: String,
    @Json(name = "province_value")
    val provinceValue: String,
) : Dto {
    /**
     * One city entry, whose snake_case is_default key is mapped to isDefault.
     */
    data class CityItemDto(
        val code: String,
        val id: String,
        @Json(name = "is_default")
        val isDefault: Boolean,
        val service: String,
        val value: String
    ) : Dto {
        override fun asUiModel(): CityUiModel.CityItemUiModel =
            CityUiModel.CityItemUiModel(
                code = code,
                id = id,
                isDefault = isDefault,
                service = service,
                value = value
            )
    }

    /**
     * Maps the cities in order, so an empty cities list gives an empty list in the UI model.
     */
    override fun asUiModel(): CityUiModel = CityUiModel(
        cities = cities.map { it.asUiModel() },
        provinceCode = provinceCode,
        provinceValue = provinceValue
    )
}
