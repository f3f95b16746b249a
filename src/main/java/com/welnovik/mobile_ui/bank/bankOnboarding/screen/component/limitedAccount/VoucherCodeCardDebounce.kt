package com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.limitedAccount

import kotlinx.coroutines.delay

class VoucherCodeCardDebounce(
    private val delayMillis: Long,
    private val onToggleVoucherCodeSheet: () -> Unit
) {
    // Runs the click action, then keeps the coroutine busy for the debounce period
    suspend operator fun invoke() {
        onToggleVoucherCodeSheet()
        // With delayMillis = 500, invoke returns 500 ms after the toggle, not at once.
        delay(delayMillis)
    }
}
