/*
 * Holds one home card tile's data; every field except the integer priority is nullable.
 */
package com.welnovik.domain.repository.home.model

import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.domain.repository.common.model.ActionDetails

/**
 * Only appEvent has a default, so callers may omit it but must pass every other field.
 */
data class HomeCardTilesItem(
    val actionDetails: ActionDetails?,
    val icon: String?,
    val appEvent: AppEvent? = null,
    val isNewFeature: Boolean?,
    val priority: Int,
    val title: String?,
    val type: String?
)
