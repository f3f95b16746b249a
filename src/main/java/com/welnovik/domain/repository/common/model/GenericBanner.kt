/*
 * Describes a banner image with an optional action; priority defaults to Int.MAX_VALUE.
 */
package com.welnovik.domain.repository.common.model

data class GenericBanner(
    val priority: Int = Int.MAX_VALUE,
    val imageUrl: String,
    val actionDetails: ActionDetails?
)
