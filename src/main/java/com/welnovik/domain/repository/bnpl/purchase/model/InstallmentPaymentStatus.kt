/*
 * Lists the four payment states an installment can take.
 */
package com.welnovik.domain.repository.bnpl.purchase.model

enum class InstallmentPaymentStatus {
    PAID,
    READY_TO_BE_PAID,
    FUTURE_PAY,
    INCLUDES_PENALTY,
}
