/*
 * Pairs a payment method kind with a landing URL, terminal and logo, each nullable.
 */
package com.welnovik.domain.repository.bnpl.merchant.detail.model

data class BnplPaymentMethod(
    val paymentMethodType: BnplPaymentMethodType,
    val landingUrl: String?,
    val terminal: String?,
    val logo: String?,
)
