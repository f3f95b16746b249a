/*
 * Models a general home item whose info payload is untyped, unlike the composition variant, which
 * carries a typed asset pair.
 */
package com.welnovik.domain.repository.home.model

import kotlinx.collections.immutable.ImmutableList

/**
 * Because info is Any? and may be null, consumers must check or cast its type before use;
 * data-class equality and hashCode include it.
 */
data class HomeItemGeneralTypeUiModel(
    override val action: String?,
    override val actionType: String?,
    override val button: String?,
    override val cover: String?,
    override val description: String?,
    override val link: String?,
    override val media: String?,
    override val priority: Int,
    override val tags: ImmutableList<String>?,
    override val title: String?,
    override val type: String,
    override val videoId: Int?,
    override val isVisible: Boolean?,
    val info: Any?
): HomeItemDtoInfoUiModel(priority, type, action, actionType, title, description, link, cover, media, tags, button, videoId, isVisible)
