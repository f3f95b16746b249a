/*
 * Holds one province's code and display value, together with its cities, each carrying a code, id,
 * default flag, service and value.
 */
package com.welnovik.domain.repository.general.model

import com.welnovik.core.model.UiModel

data class CityUiModel(
    val cities: List<CityItemUiModel>,
    val provinceCode: String,
    val provinceValue: String
) : UiModel {
    companion object {
        /**
         * Empty placeholder with no cities and blank province fields.
         */
        val PREVIEW = CityUiModel(
            cities = listOf(),
            provinceCode = "",
            provinceValue = ""
        )
    }
    data class CityItemUiModel(
        val code: String,
        val id: String,
        val isDefault: Boolean,
        val service: String,
        val value: String
    ) : UiModel
}
