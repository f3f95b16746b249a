package com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.contract.component

import kotlinx.coroutines.delay

// Runs the edit action, then holds for the debounce window before returning.
suspend fun confirmUserInfoBaseInfoTitleRowDebounce(
    delayMillis: Long,
    onEditClicked: () -> Unit
) {
    // The action fires before the wait; the delay only postpones this call's return.
    onEditClicked()
    delay(delayMillis)
}
