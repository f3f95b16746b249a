/*
 * UI card entry; tags is an ImmutableList, priority is a required non-null Int, and only deeplink
 * may be null, defaulting to null.
 */
package com.welnovik.domain.repository.home.model

import com.welnovik.core.model.UiModel
import kotlinx.collections.immutable.ImmutableList

data class CardListInfoUiModel(
    val type: String,
    val action: String,
    val actionType: String,
    val title: String,
    val tags: ImmutableList<String>,
    val link: String,
    val media: String,
    val buttonName: String,
    val deeplink: String? = null,
    val priority: Int,
): UiModel
