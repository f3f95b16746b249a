/*
 * Carries the display and action data for one service entry; type and action details may be null.
 */
package com.welnovik.domain.repository.home.model

import com.welnovik.domain.repository.common.model.ActionDetails

data class ServiceItem(
    val icon: String,
    val isVisible: Boolean,
    val priority: Int,
    val title: String,
    val type: String?,
    val isNewFeature: Boolean,
    val actionDetails: ActionDetails?
)
