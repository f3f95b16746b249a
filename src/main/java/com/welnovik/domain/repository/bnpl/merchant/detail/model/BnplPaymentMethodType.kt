/*
 * Enumerates the three kinds a BnplPaymentMethod's type field may take.
 */
package com.welnovik.domain.repository.bnpl.merchant.detail.model

enum class BnplPaymentMethodType {
    IPG, CPG, RECEIPT;
}
