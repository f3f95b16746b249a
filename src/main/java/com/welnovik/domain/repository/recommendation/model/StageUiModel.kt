/*
 * Holds one stage's display data, including its fields, messages, sort position and page info.
 */
package com.welnovik.domain.repository.recommendation.model

import com.welnovik.core.model.UiModel
import com.welnovik.domain.repository.activation.model.PageInfoItemUiModel
import kotlinx.collections.immutable.ImmutableList

/**
 * fields and message default to empty lists; pageInfo has no default and must be passed, possibly
 * as null.
 */
data class StageUiModel(
    val description: String?,
    val fields: List<FieldUiModel> = listOf(),
    val infoStatus: String?,
    val key: String?,
    val message: List<String> = listOf(),
    val sort: Int?,
    val status: String?,
    val title: String?,
    val pageInfo: ImmutableList<PageInfoItemUiModel>?
) : UiModel
