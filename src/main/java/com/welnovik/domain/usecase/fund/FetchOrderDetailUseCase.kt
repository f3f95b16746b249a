/*
 * Fetches one order's detail by id and converts every date it carries, both the order's own dates
 * and each transaction's execute date, with the Persian date converter before returning it.
 */
package com.welnovik.domain.usecase.fund

import com.welnovik.domain.repository.fund.FundRepository
import com.welnovik.domain.repository.fund.model.OrderDetailUiModel
import com.welnovik.domain.repository.fund.model.TransactionUiModel
import com.welnovik.domain.usecase.core.conversion.PersianDateConvertorUseCase
import javax.inject.Inject

class FetchOrderDetailUseCase @Inject constructor(
    private val fundRepository: FundRepository,
    private val persianDateConvertorUseCase: PersianDateConvertorUseCase
) {
    /**
     * Failure results are returned as they are; getOrThrow in the success branch cannot throw
     * because isSuccess was checked first.
     */
    suspend operator fun invoke(orderId: String): Result<OrderDetailUiModel> = fundRepository
        .fetchOrderDetail(orderId)
        .let { result ->
            when (result.isSuccess) {
                false -> result
                true -> {
                    val orderDetail = result.getOrThrow()
                    val createdAt = orderDetail.createdAt.convertDate()
                    // Optional dates stay null when absent and only present strings are converted,
                    // so createdAt is the one date that is always converted.
                    val updatedAt = orderDetail.updatedAt?.convertDate()
                    val issueDate = orderDetail.issueDate?.convertDate()
                    // Each transaction keeps all its fields except executeDate, which is converted
                    // only when it is not null.
                    val transactions = orderDetail.transactions.map { transaction: TransactionUiModel ->
                        transaction.copy(
                            executeDate = transaction.executeDate?.convertDate()
                        )
                    }
                    Result.success(
                        orderDetail.copy(
                            createdAt = createdAt,
                            updatedAt = updatedAt,
                            issueDate = issueDate,
                            transactions = transactions
                        )
                    )
                }
            }
        }

    /**
     * Lets each date field be converted with a single call on the string.
     */
    private fun String.convertDate(): String = persianDateConvertorUseCase(this)
}
