/*
 * Defines exactly two payment methods, IPG and RECEIPT, as plain constants with no extra data.
 */
package com.welnovik.domain.repository.common.model

enum class PaymentMethod {
    IPG, RECEIPT
}
