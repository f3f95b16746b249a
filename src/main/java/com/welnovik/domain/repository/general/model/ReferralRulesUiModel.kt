/*
 * Describes a referral rules section; info holds each rule as a plain string.
 */
package com.welnovik.domain.repository.general.model

import kotlinx.collections.immutable.ImmutableList

data class ReferralRulesUiModel(
    override val priority: Int,
    override val type: String,
    val info: ImmutableList<String>
) : ReferralInfoUiModel(priority, type)
