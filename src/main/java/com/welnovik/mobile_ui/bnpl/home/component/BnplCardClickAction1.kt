/*
 * Wraps one card and a click callback as a no-argument function that passes that card to onClick.
 */
package com.welnovik.mobile_ui.bnpl.home.component

import com.welnovik.domain.repository.bnpl.common.model.BnplCard

internal class BnplCardClickAction1 (
    private val onClick: (BnplCard) -> Unit,
    private val card: BnplCard
) : () -> Unit {
    override fun invoke() {
        onClick(card)
    }
}
