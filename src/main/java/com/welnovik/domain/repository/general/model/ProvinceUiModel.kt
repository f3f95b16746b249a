/*
 * Holds a list of province entries, each carrying identifying strings and a default flag.
 */
package com.welnovik.domain.repository.general.model

import com.welnovik.core.model.UiModel

data class ProvinceUiModel(
    val data: List<ProvinceItemUiModel>,
) : UiModel {

    data class ProvinceItemUiModel(
        val code: String,
        val id: String,
        val isDefault: Boolean,
        val service: String,
        val value: String,
    ) : UiModel

    companion object {
        /**
         * The sample list is empty, so it has no default entry.
         */
        val PREVIEW = ProvinceUiModel(
            data = emptyList(),
        )
    }
}
