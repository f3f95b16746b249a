package com.welnovik.mobile_ui.fund.history.screen.component

import kotlinx.coroutines.delay

/** Suspend debounce for tap: run click, then wait [debounceMs]. */
suspend fun historyItemDebounceClick(debounceMs: Long, onClick: () -> Unit) {
    // The click fires at once, and the call returns only after debounceMs.
    onClick()
    delay(debounceMs)
}
