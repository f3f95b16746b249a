/*
 * Maps backend transaction status and payment-method strings to the text resource, icon, tint
 * colour and container colour the transaction list shows. Matching is exact and case-sensitive.
 * Every mapping ends in an else branch, so an unknown or empty value still gets a result and never
 * throws.
 */
package com.welnovik.mobile_ui.fund.transation.screen.util

import com.welnovik.app.R
import com.welnovik.designSystem.ui.theme.blue
import com.welnovik.designSystem.ui.theme.blue_6
import com.welnovik.designSystem.ui.theme.error
import com.welnovik.designSystem.ui.theme.error_8
import com.welnovik.designSystem.ui.theme.growGreen
import com.welnovik.designSystem.ui.theme.growGreen_8
import com.welnovik.designSystem.ui.theme.success
import com.welnovik.designSystem.ui.theme.warning
import com.welnovik.designSystem.ui.theme.warning_7

/**
 * The four pending statuses and any unlisted status all show the waiting-for-verify text. For
 * example, "PENDING" or "success" in lower case lands in the else branch.
 */
fun String.translateTransactionStatus() = when (this) {
    "SUCCESS", "DONE" -> R.string.successful_payment
    "WAIT_FOR_VERIFY", "WAITING", "IN_PROGRESS", "EXECUTION" -> R.string.waiting_for_verify
    "REVERSED" -> R.string.reversed
    "INVALID", "CANCELED", "SYSTEM_FAILED", "PSP_NOT_RESPONSE" -> R.string.unsuccess_payment
    else -> R.string.waiting_for_verify
}

/**
 * Any status not named here gets the waiting icon.
 */
fun String.getTransactionIcon() = when (this) {
    "SUCCESS" -> R.drawable.ic_tick_square
    "WAIT_FOR_VERIFY", "WAITING", "IN_PROGRESS", "EXECUTION" -> R.drawable.ic_waiting_square
    "REVERSED" -> R.drawable.ic_back_square
    "INVALID", "CANCELED", "SYSTEM_FAILED", "PSP_NOT_RESPONSE" -> R.drawable.ic_close_square
    else -> R.drawable.ic_waiting_square
}

/**
 * Any status not named here falls back to the success tint, while the text and icon fall back to
 * waiting.
 */
fun String.getTransactionTintColor() = when (this) {
    "SUCCESS", "DONE" -> success
    "WAIT_FOR_VERIFY", "WAITING", "IN_PROGRESS", "EXECUTION" -> warning
    "REVERSED" -> blue
    "INVALID", "CANCELED", "SYSTEM_FAILED", "PSP_NOT_RESPONSE" -> error
    else -> success
}

/**
 * All four failure statuses share error_8. Any status not named here falls back to growGreen.
 */
fun String.getTransactionContainerColor() = when (this) {
    "SUCCESS" -> growGreen_8
    "WAIT_FOR_VERIFY", "WAITING", "IN_PROGRESS", "EXECUTION" -> warning_7
    "REVERSED" -> blue_6
    "INVALID", "CANCELED", "SYSTEM_FAILED", "PSP_NOT_RESPONSE" -> error_8
    else -> growGreen
}

/**
 * Any other method, including an empty string, maps to R.string.lonely_dash.
 */
fun String.translatePaymentMethod() = when (this) {
    "DIRECT_DEBIT" -> R.string.payment_type_direct_debit
    "IPG" -> R.string.payment_type_ipg
    "RECEIPT" -> R.string.payment_type_receipt
    else -> R.string.lonely_dash
}
