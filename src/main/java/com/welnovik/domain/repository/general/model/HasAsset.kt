/*
 * Carries a nullable visibility flag and a nullable immutable list of Item entries.
 */
package com.welnovik.domain.repository.general.model

import com.welnovik.core.model.UiModel
import kotlinx.collections.immutable.ImmutableList

data class HasAsset(

    val isVisible: Boolean?,

    val items: ImmutableList<Item>?,
) : UiModel
