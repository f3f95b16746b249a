/*
 * Carries the address fields to send; category defaults to "OTHER" and isDefault to false when a
 * caller omits them.
 */
package com.welnovik.domain.repository.activation.model

data class AddressBodyUiModel(
    val address: String,
    val category: String = "OTHER",
    val cityId: String,
    val isDefault: Boolean = false,
    val postalCode: String,
    val provinceId: String
)
