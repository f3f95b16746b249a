/*
 * Lists three status values, pending, active and inactive, as a plain enum.
 */
package com.welnovik.mobile_ui.bank.bankTab.model

enum class BankAccountStatus {
    PENDING, ACTIVE, INACTIVE
}
