/*
 * Card data where every field is nullable; only buttonTitle and description have defaults, so the
 * rest must be passed explicitly.
 */
package com.welnovik.domain.repository.home.model

import com.welnovik.domain.repository.common.model.ActionDetails

data class CardInfoItem(
    val priority: Int?,
    val buttonTitle: String? = null,
    val description: String? = null,
    val media: String?,
    val title: String?,
    val actionDetails: ActionDetails?,
)
