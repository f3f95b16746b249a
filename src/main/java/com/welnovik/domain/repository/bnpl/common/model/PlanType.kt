/*
 * Plan kinds: credit, loan, cash; CredentialPaymentMethods also adds ALL.
 */
package com.welnovik.domain.repository.bnpl.common.model

enum class PlanType {
    CREDIT,
    LOAN,
    CASH,


}
