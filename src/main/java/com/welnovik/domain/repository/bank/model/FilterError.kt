/*
 * Filter validation errors, each constant carrying a fixed user-facing Persian warning message.
 */
package com.welnovik.domain.repository.bank.model

enum class FilterError(val message: String) {
    OUT_OF_BOUNDS("⚠ امکان فیلتر فقط برای بازه‌ی زمانی ۳۰ روزه وجود دارد."),
    INVALID_DATE_RANGE("⚠ تاریخ پایان نمی‌تواند قبل از تاریخ شروع باشد.")
}
