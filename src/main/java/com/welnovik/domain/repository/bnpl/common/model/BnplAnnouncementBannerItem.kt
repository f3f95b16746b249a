/*
 * One banner entry with a nullable icon and action; an unset priority equals Int.MAX_VALUE.
 */
package com.welnovik.domain.repository.bnpl.common.model

import com.welnovik.domain.repository.common.model.ActionDetails

data class BnplAnnouncementBannerItem(
    val icon: String?,
    val actionDetails: ActionDetails?,
    val priority: Int = Int.MAX_VALUE,
)
