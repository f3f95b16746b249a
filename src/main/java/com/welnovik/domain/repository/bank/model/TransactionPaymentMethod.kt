/*
 * Names three transaction payment methods; their ordinals follow declaration order.
 */
package com.welnovik.domain.repository.bank.model

enum class TransactionPaymentMethod {
    IPG, RECEIPT, DIRECT_DEBIT
}
