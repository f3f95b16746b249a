/*
 * Outcome of a remote transaction-history request: Success wraps the returned page DTO, Failure
 * holds no data.
 */
package com.welnovik.data.repository.bank

import com.welnovik.data.dataSource.remote.bank.model.BankTransactionHistoryDto

sealed class BankTransactionPagingResult {

    data class Success(val data: BankTransactionHistoryDto) : BankTransactionPagingResult()

    data object Failure : BankTransactionPagingResult()

}
