/*
 * Error kinds emitted as one-time events, each constructed with message text.
 */
package com.welnovik.mobile_ui.common.model

enum class Error(msg: String) : OneTimeEvent {
    UNKNOWN("خطای نامشخص"),
    FAILED_TO_CONNECT_TO_SERVER("خطا در اتصال به سرور");
}
