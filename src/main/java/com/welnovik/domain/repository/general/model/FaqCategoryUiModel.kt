/*
 * FAQ category made of an integer id, a name and an icon string.
 */
package com.welnovik.domain.repository.general.model

import com.welnovik.core.model.UiModel

data class FaqCategoryUiModel(
    val id: Int,
    val name: String,
    val icon: String
) : UiModel
