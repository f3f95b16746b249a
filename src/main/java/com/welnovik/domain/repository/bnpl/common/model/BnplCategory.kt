/*
 * Holds a category's numeric id, display name and logo address.
 */
package com.welnovik.domain.repository.bnpl.common.model

data class BnplCategory(
    val id: Int,
    val name: String,
    val logoUrl: String
)
