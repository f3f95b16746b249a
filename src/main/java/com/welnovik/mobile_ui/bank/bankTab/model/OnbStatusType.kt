/*
 * Lists six status values as a plain enum with no fields or behaviour.
 */
package com.welnovik.mobile_ui.bank.bankTab.model

enum class OnbStatusType {
    PENDING,
    WAITING,
    VERIFIED,
    FAILED,
    BLOCKED,
    BANK_ONB_REQUIRED
}
