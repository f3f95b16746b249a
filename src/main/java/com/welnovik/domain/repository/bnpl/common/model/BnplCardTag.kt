/*
 * Holds one card tag's label text plus its text and background colors.
 */
package com.welnovik.domain.repository.bnpl.common.model

data class BnplCardTag(
    val title: String,
    val textColor: String,
    val backgroundColor: String
)
