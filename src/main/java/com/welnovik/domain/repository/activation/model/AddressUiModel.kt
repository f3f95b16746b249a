/*
 * Wraps a list of address items for display, each with ids, names, a postal code and flags, and
 * supplies fixed sample instances for previews.
 */
package com.welnovik.domain.repository.activation.model

import com.welnovik.core.model.UiModel

data class AddressUiModel(
    val addresses: List<AddressItemUiModel>
) : UiModel {
    data class AddressItemUiModel(
        val address: String,
        val category: String,
        val city: String,
        val cityId: String,
        val id: Int,
        val isDefault: Boolean,
        val postalCode: String,
        val province: String,
        val provinceId: String,
        val selected: Boolean = false,
    ): UiModel {
        companion object {

            /**
             * Sample item with id 1 and empty city, province, category and id fields, usable
             * wherever a placeholder address is needed.
             */
            val PREVIEW = AddressItemUiModel(
                id = 1,
                address = "خیابان نمونه، واحد ۱",
                category = "",
                cityId = "",
                isDefault = false,
                postalCode = "0000000000",
                provinceId = "",
                city = "",
                province = "",
                selected = false
            )
        }
    }

    companion object {

        /**
         * Repeats the same item three times, so all entries are equal and share id 1.
         */
        val PREVIEW = AddressUiModel(addresses = listOf(
            AddressItemUiModel.PREVIEW,
            AddressItemUiModel.PREVIEW,
            AddressItemUiModel.PREVIEW,
        ))
    }
}
