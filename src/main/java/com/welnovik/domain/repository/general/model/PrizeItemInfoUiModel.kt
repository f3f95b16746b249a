/*
 * Holds one displayable entry of a prize section; every field is nullable and defaults to null, so
 * any subset may be supplied.
 */
package com.welnovik.domain.repository.general.model

import com.welnovik.core.model.UiModel

data class PrizeItemInfoUiModel(
    val priority: Int? = null,
    val key: String? = null,
    val action: String? = null,
    val actionType: String? = null,
    val title: String? = null,
    val description: String? = null,
    val icon: String? = null,
    val media: String? = null,
    val link: String? = null,
) : UiModel
