/*
 * Moshi fills this class from JSON, mapping snake_case keys such as bank_name and fav_value to
 * camelCase properties. asUiModel copies all six fields into PopularAccountItemUiModel.
 */
package com.welnovik.data.dataSource.remote.bank.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.bank.model.PopularAccountItemUiModel
import com.squareup.moshi.Json

data class PopularAccountItemDto(
    @Json(name = "bank_name")
    val bankName: String,

    @Json(name = "fav_type")
    val favType: String,

    @Json(name = "fav_value")
    val favValue: String,

    @Json(name = "full_name")
    val fullName: String,

    val icon: String?,
    val id: Int,
) : Dto {
    /**
     * icon is the only nullable field, so a null icon passes through to the UI model as null.
     */
    override fun asUiModel(): PopularAccountItemUiModel {
        return PopularAccountItemUiModel(
            bankName = bankName,
            favType = favType,
            favValue = favValue,
            fullName = fullName,
            icon = icon,
            id = id
        )
    }
}
