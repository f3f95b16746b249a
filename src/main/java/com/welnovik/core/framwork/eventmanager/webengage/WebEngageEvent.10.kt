/*
 * Declares a closed set of page-visit analytics events, each a singleton object with a fixed event
 * name and page name.
 */
package com.welnovik.core.framwork.eventmanager.webengage

import com.welnovik.core.framwork.eventmanager.Event

sealed class WebEngageEvent(
    override val name: String,
    val pageName: String,
    val attributes: WebEngAttributes = emptyMap(),
    val userAttributes: WebEngAttributes = emptyMap()
): Event
{
    data object VisitWithdrawFund: WebEngageEvent(
        "PageVisit_WithdrawFund",
        "withdraw-fund"
    )

    data object VisitVoucher: WebEngageEvent(
        "PageVisit_Voucher",
        "voucher"
    )

}
