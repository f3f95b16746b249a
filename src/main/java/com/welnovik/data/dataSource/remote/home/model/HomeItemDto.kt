/*
 * Declares the fields shared by home items, kept open so each subclass can override them and pass
 * them back to this constructor.
 */
package com.welnovik.data.dataSource.remote.home.model

import com.welnovik.core.model.Dto
import com.squareup.moshi.Json

/**
 * Only priority is non-null here; subclasses may narrow type to a non-null String.
 */
sealed class HomeItemDto(
    open val priority: Int,
    open val type: String?,
    open val action: String?,
    @Json(name = "action_type") open val actionType: String?,
    open val title: String?,
    open val description: String?,
    open val link: String?,
    open val cover: String?,
    open val media: String?,
    open val tags: List<String>?,
    open val button: String?,
    @Json(name = "video_id") open val videoId: Int?,
    @Json(name = "is_visible") open val isVisible: Boolean?
) : Dto
