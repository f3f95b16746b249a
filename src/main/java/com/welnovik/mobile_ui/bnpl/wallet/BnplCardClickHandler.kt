/*
 * Bundles one card's click into a no-argument function: invoking it reports the tap to the view
 * model, then navigates using the card's action details.
 */
package com.welnovik.mobile_ui.bnpl.wallet

import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.domain.repository.bnpl.common.model.BnplCard
import com.welnovik.mobile_ui.common.util.navigate

internal class BnplCardClickHandler(
    private val vm: BnplCardsViewModel,
    private val card: BnplCard,
    private val onNavigateToRoute: (String) -> Unit,
    private val navigateWithWebView: (String, String?) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Sent before navigating, with no extra parameters.
        vm.sendUserInteractionEvent(AppEvent.ClickButtonCFWalletDetailWallet, emptyList())
        card.actionDetails.navigate(onNavigateToRoute, navigateWithWebView)
    }
}
