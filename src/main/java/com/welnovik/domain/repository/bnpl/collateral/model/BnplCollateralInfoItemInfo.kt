/*
 * Holds nullable display fields for one collateral info entry; priority defaults to Int.MAX_VALUE
 * when omitted.
 */
package com.welnovik.domain.repository.bnpl.collateral.model

import com.welnovik.domain.repository.common.model.ActionDetails

data class BnplCollateralInfoItemInfo(
    val icon: String?,
    val title: String?,
    val subTitle: String?,
    val actionDetails: ActionDetails?,
    val priority: Int = Int.MAX_VALUE
)
