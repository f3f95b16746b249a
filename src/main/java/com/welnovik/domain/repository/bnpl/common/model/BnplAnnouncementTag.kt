/*
 * One colored tag label; an unset priority equals Int.MAX_VALUE.
 */
package com.welnovik.domain.repository.bnpl.common.model

data class BnplAnnouncementTag(
    val title: String?,
    val textColor: String?,
    val backgroundColor: String?,
    val priority: Int = Int.MAX_VALUE,
)
