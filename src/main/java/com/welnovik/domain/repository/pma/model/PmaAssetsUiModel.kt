/*
 * Wraps the asset rows in an ImmutableList, so holders cannot change them.
 */
package com.welnovik.domain.repository.pma.model

import com.welnovik.core.model.UiModel
import kotlinx.collections.immutable.ImmutableList

data class PmaAssetsUiModel(
    val items: ImmutableList<PmaAssetsItemUiModel>
) : UiModel
