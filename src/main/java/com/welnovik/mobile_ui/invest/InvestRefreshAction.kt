/*
 * Zero-argument callback object that asks the given InvestViewModel to refresh.
 */
package com.welnovik.mobile_ui.invest

private class InvestRefreshAction(
    private val viewModel: InvestViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.refresh()
    }
}
