/*
 * Outcome of one transaction-list fetch: Failure without data, or Success wrapping
 * TransactionsDto.
 */
package com.welnovik.data.dataSource.remote.fund

import com.welnovik.data.dataSource.remote.fund.model.TransactionsDto

sealed class TransactionsPagingResult {
    data object Failure : TransactionsPagingResult()
    class Success(val data: TransactionsDto) : TransactionsPagingResult()
}
