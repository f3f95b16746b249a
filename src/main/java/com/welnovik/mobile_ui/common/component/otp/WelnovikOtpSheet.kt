package com.welnovik.mobile_ui.common.component.otp

import kotlinx.coroutines.delay

suspend fun sendOtpAfterDelay(delay: Long, inProgressTimer: Boolean, onTrySendOtpClick: () -> Unit) {
    if (!inProgressTimer)
        onTrySendOtpClick()
    // Waits delay milliseconds even when sending was skipped because a timer was running.
    delay(delay)
}
