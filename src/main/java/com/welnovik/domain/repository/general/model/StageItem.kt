/*
 * Holds one stage's key, optional title and icon, and its required status.
 */
package com.welnovik.domain.repository.general.model

data class StageItem(
    val key: String,
    val title: String?,
    val iconId: Int? = null,
    val iconUrl: String? = null,
    val status: StageStatus,
)
