/*
 * Pairs a priority with an optional icon and optional action details.
 */
package com.welnovik.domain.repository.leaderboard.model

import com.welnovik.domain.repository.common.model.ActionDetails

data class InfoItem(
    val priority: Int,
    val icon: String?,
    val actionDetails: ActionDetails?
)
