/*
 * Adapts the invest event stream to the snackbar: each InvestEvent.Error collected through this
 * collector becomes a SnackbarMessage built from its error's localizedMessage text.
 */
package com.welnovik.mobile_ui.invest

import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.mobile_ui.invest.model.InvestEvent
import com.welnovik.mobile_ui.invest.model.localizedMessage

import kotlinx.coroutines.flow.FlowCollector

private class InvestErrorCollector(
    private val displayMessage: (SnackbarMessage) -> Unit,
) : FlowCollector<InvestEvent> {
    override suspend fun emit(value: InvestEvent) {
        when (value) {
            is InvestEvent.Error -> displayMessage(SnackbarMessage(value.error.localizedMessage()))
        }
    }
}
