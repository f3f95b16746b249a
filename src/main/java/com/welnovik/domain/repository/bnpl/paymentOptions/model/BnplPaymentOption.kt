/*
 * Holds one payment option's display data, credit and tags in an immutable list; nullable fields
 * may be absent.
 */
package com.welnovik.domain.repository.bnpl.paymentOptions.model

import com.welnovik.domain.repository.bnpl.common.model.BnplCardTag
import kotlinx.collections.immutable.ImmutableList

/**
 * installments defaults to 0, so callers may leave it out, while every other field must be passed,
 * including the nullable ones.
 */
data class BnplPaymentOption(
    val id: String,
    val title: String,
    val description: String?,
    val color: String,
    val logoUlr: String?,
    val credit: Int?,
    val tags: ImmutableList<BnplCardTag>,
    val installments: Int = 0,
    val expiresAt: String?,
    val hasLimitState: Boolean,
)
