/*
 * Retry callback that triggers the same InvestViewModel.refresh as the refresh action.
 */
package com.welnovik.mobile_ui.invest

private class InvestRetryAction(
    private val viewModel: InvestViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.refresh()
    }
}
