/*
 * Groups prize entries under a type and priority; unlike the entries, every field here is
 * required.
 */
package com.welnovik.domain.repository.general.model

import com.welnovik.core.model.UiModel
import kotlinx.collections.immutable.ImmutableList

data class PrizeItemUiModel(
    val priority: Int,
    val type: String,
    val info: ImmutableList<PrizeItemInfoUiModel>,
) : UiModel
