/*
 * Request body that sends one address to the server; Moshi writes the camelCase properties under
 * the snake_case keys given by @Json.
 */
package com.welnovik.data.dataSource.remote.activation.model

import com.squareup.moshi.Json

data class AddressBodyDto(
    val address: String,
    val category: String,
    @Json(name = "city_id") val cityId: String,
    @Json(name = "is_default") val isDefault: Boolean,
    @Json(name = "postal_code") val postalCode: String,
    @Json(name = "province_id") val provinceId: String
)
