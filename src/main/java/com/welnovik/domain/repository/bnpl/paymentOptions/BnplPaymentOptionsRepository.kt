/*
 * Declares a suspending call that returns a wallet's payment options, with any failure carried
 * inside Result.
 */
package com.welnovik.domain.repository.bnpl.paymentOptions

import com.welnovik.domain.repository.bnpl.paymentOptions.model.BnplPaymentOption

interface BnplPaymentOptionsRepository {
    suspend fun getWalletPaymentOptions(id: String): Result<List<BnplPaymentOption>>
}
