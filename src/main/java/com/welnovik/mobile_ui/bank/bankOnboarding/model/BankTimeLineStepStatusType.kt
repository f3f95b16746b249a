/*
 * Enumerates the timeline step states ACTIVE, DONE, FAILED and BLOCKED.
 */
package com.welnovik.mobile_ui.bank.bankOnboarding.model

internal enum class BankTimeLineStepStatusType{
    ACTIVE,
    DONE,
    FAILED,
    BLOCKED,
}
