/*
 * Two-value enum that separates money taken out of an account from money put in.
 */
package com.welnovik.mobile_ui.bank.bankTab.component.bankTabCard.component.transactions.model

enum class BankTransactionType {
    WITHDRAW,
    DEPOSIT
}
