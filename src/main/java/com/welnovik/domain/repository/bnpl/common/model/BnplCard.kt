/*
 * Holds one buy-now-pay-later card's display and balance data; status defaults to null and the
 * button to enabled.
 */
package com.welnovik.domain.repository.bnpl.common.model

import com.welnovik.domain.repository.common.model.ActionDetails

data class BnplCard(
    val id: String,
    val type: CardType,
    val planType: PlanType,
    val status: BnplWalletStatus? = null,
    val buttonEnabled: Boolean = true,
    val title: String,
    val tags: List<BnplCardTag>,
    val color: String,
    val logoUlr: String,
    val amount: Long,
    val availableBalance: Long,
    val freezeBalance: Long,
    val actionDetails: ActionDetails
) {
    /**
     * Adds the frozen amount back to the spendable one, e.g. availableBalance 300 and
     * freezeBalance 200 give 500.
     */
    fun totalAvailableBalance(): Long = availableBalance + freezeBalance
}
