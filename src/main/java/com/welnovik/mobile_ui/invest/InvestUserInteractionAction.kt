/*
 * Callback object that forwards a click event and its key-value attribute pairs to
 * InvestViewModel.sendUserInteractionEvent.
 */
package com.welnovik.mobile_ui.invest

import com.welnovik.core.framwork.eventmanager.AppEvent

private class InvestUserInteractionAction(
    private val viewModel: InvestViewModel,
) : (AppEvent, List<Pair<String, String>>) -> Unit {
    override fun invoke(event: AppEvent, params: List<Pair<String, String>>) {
        viewModel.sendUserInteractionEvent(event, params)
    }
}
