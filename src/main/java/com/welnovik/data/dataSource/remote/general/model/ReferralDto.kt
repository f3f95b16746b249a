/*
 * Holds the list of referral entries, each of some ReferralInfoDto subtype.
 */
package com.welnovik.data.dataSource.remote.general.model

data class ReferralDto(
    val items: List<ReferralInfoDto>
)
