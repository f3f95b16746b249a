package com.welnovik.data.dataSource.remote.general.model

import com.welnovik.core.model.Dto

/**
 * Base of the referral cards; NetworkModule picks the subtype by the "type" label.
 */
abstract class ReferralInfoDto(
    open val priority: Int,
    open val type: String
) : Dto
