/*
 * Declares fourteen payment states, from INITIALIZED to CANCELED. Reordering them changes their
 * ordinal values.
 */
package com.welnovik.mobile_ui.payment.afterPayment

enum class PaymentStatus {
    INITIALIZED ,
    PENDING,
    SYSTEM_FAILED,
    IN_PROGRESS,
    EXECUTION,
    INVALID,
    WAITING,
    WAIT_FOR_VERIFY,
    INQUIRY,
    SUCCESS,
    FAILED,
    PSP_NOT_RESPONSE,
    REVERSED,
    CANCELED
}
