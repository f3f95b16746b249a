/*
 * A page section as a UI model: a named component with a priority, a title, an optional
 * description and typed info entries.
 */
package com.welnovik.domain.repository.activation.model

import com.welnovik.core.model.UiModel

import kotlinx.collections.immutable.ImmutableList

data class PageInfoItemUiModel(
    val componentName: String,
    val priority: Int,
    val title: String,
    val description: String?,
    val infos: ImmutableList<PageInfoItemInfoUiModel>,
) : UiModel {
    /**
     * Only type is required; label, icon, key and value may each be null.
     */
    data class PageInfoItemInfoUiModel(
        val type: String,
        val label: String?,
        val icon: String?,
        val key: String?,
        val value: String?,
    ) : UiModel
}
