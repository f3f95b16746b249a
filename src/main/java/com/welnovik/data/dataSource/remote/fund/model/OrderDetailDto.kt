/*
 * Holds one order's full detail as read from JSON and turns it into the domain-layer
 * OrderDetailUiModel. Moshi's @Json names bind the snake_case keys to camelCase properties. The
 * conversion copies each field as is, renames uuid to id, and hands the nested fund and every
 * transaction to their own asUiModel.
 */
package com.welnovik.data.dataSource.remote.fund.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.fund.model.OrderDetailUiModel
import com.squareup.moshi.Json

/**
 * Nullable properties reach the UI model as null unchanged. Fund, transactions and the identifying
 * strings are declared non-null, so the conversion needs no defaults for them.
 */
data class OrderDetailDto(
    val amount: Long?,
    val description: String?,
    val fund: FundSmallInfoDto,
    val uuid: String,
    val status: String,
    val transactions: List<TransactionDto>,
    @Json(name = "bank_account_id") val bankAccountId: String?,
    @Json(name = "filled_unit_count") val filledUnitCount: Int?,
    @Json(name = "created_at") val createdAt: String,
    @Json(name = "ds_code") val dsCode: String,
    @Json(name = "issue_date") val issueDate: String?,
    @Json(name = "order_type") val orderType: String,
    @Json(name = "tracking_code") val trackingCode: String?,
    @Json(name = "unit_count") val unitCount: Int?,
    @Json(name = "unit_price") val unitPrice: Double?,
    @Json(name = "updated_at") val updatedAt: String?,
    @Json(name = "is_cancellable") val isCancellable: Boolean?,
) : Dto {
    /**
     * Mapping converts transactions one by one in their list order, and an empty list yields an
     * empty list.
     */
    override fun asUiModel(): OrderDetailUiModel = OrderDetailUiModel(
        amount = amount,
        description = description,
        fund = fund.asUiModel(),
        id = uuid,
        status = status,
        transactions = transactions.map { it.asUiModel() },
        bankAccountId = bankAccountId,
        filledUnitCount = filledUnitCount,
        createdAt = createdAt,
        dsCode = dsCode,
        issueDate = issueDate,
        orderType = orderType,
        trackingCode = trackingCode,
        unitCount = unitCount,
        unitPrice = unitPrice,
        updatedAt = updatedAt,
        isCancellable = isCancellable,
    )
}
