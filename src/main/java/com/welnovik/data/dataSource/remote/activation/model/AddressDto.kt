/*
 * Holds the server's address-list response and turns it into the domain model. The outer DTO maps
 * each item through the item's own asUiModel and wraps the results in AddressUiModel.
 */
package com.welnovik.data.dataSource.remote.activation.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.activation.model.AddressUiModel
import com.welnovik.domain.repository.activation.model.AddressUiModel.AddressItemUiModel
import com.squareup.moshi.Json

data class AddressDto(
    val addresses: List<AddressItemDto>
): Dto {

    override fun asUiModel(): AddressUiModel {
        // Keeps the server's order and count, so an empty addresses list gives an empty domain
        // list.
        return AddressUiModel(addresses.map { it.asUiModel() })
    }

    /**
     * One stored address. Unlike the request body, it also carries the id and the city and
     * province names alongside their ids.
     */
    data class AddressItemDto(
        val address: String,
        val category: String,
        val city: String,
        @Json(name = "city_id") val cityId: String,
        val id: Int,
        @Json(name = "is_default") val isDefault: Boolean,
        @Json(name = "postal_code") val postalCode: String,
        val province: String,
        @Json(name = "province_id") val provinceId: String
    ): Dto {

        override fun asUiModel() = AddressItemUiModel(
            address = this.address,
            category = this.category,
            city = this.city,
            cityId = this.cityId,
            id = this.id,
            isDefault = this.isDefault,
            postalCode = this.postalCode,
            province = this.province,
            provinceId = this.provinceId,
        )
    }
}
