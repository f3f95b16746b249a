/*
 * Converts the domain address model into the request body by copying all six fields unchanged;
 * JvmName sets the Java-facing class name.
 */
@file:JvmName("AddressBodyDtoKt")

package com.welnovik.data.dataSource.remote.activation.model

import com.welnovik.domain.repository.activation.model.AddressBodyUiModel

fun AddressBodyUiModel.toDto() = AddressBodyDto(
    address = this.address,
    category = this.category,
    cityId = this.cityId,
    isDefault = this.isDefault,
    postalCode = this.postalCode,
    provinceId = this.provinceId,
)
