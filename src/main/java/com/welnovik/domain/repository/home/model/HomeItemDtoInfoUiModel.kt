/*
 * Defines the shared base for home item models; its properties are open so each subclass can
 * override them as data-class constructor properties.
 */
package com.welnovik.domain.repository.home.model

import com.welnovik.core.model.UiModel

/**
 * Being sealed, it can only be extended within its own module and package, so a when over its
 * subclasses can be exhaustive.
 */
sealed class HomeItemDtoInfoUiModel(
    open val priority: Int,
    open val type: String,
    open val action: String?,
    open val actionType: String?,
    open val title: String?,
    open val description: String?,
    open val link: String?,
    open val cover: String?,
    open val media: String?,
    open val tags: List<String>?,
    open val button: String?,
    open val videoId: Int?,
    open val isVisible: Boolean?,
) : UiModel
