/*
 * Holds one order as it appears in a list response and converts it to OrderItemUiModel, with
 * Moshi's @Json names binding the snake_case keys.
 */
package com.welnovik.data.dataSource.remote.fund.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.fund.model.OrderItemUiModel
import com.squareup.moshi.Json

/**
 * Unlike the detail form, this type has no transactions, unit price, filled count, description or
 * cancellable flag, but it does carry serviceType, and its fund may be null.
 */
data class OrderItemDto(
    val uuid: String,
    @Json(name = "updated_at") val updatedAt: String?,
    @Json(name = "created_at") val createdAt: String,
    val amount: Long?,
    @Json(name = "issue_date") val issueDate: String?,
    @Json(name = "order_type") val orderType: String,
    @Json(name = "unit_count") val unitCount: Int?,
    val status: String,
    @Json(name = "tracking_code") val trackingCode: String?,
    @Json(name = "bank_account_id") val bankAccountId: String?,
    val fund: FundSmallInfoDto?,
    @Json(name = "ds_code") val dsCode: String,
    @Json(name = "service_type") val serviceType: String?
) : Dto {
    /**
     * The safe call converts fund only when it is present, so a null fund stays null in the UI
     * model, and uuid is passed on as id.
     */
    override fun asUiModel(): OrderItemUiModel = OrderItemUiModel(
        id = uuid,
        amount = amount,
        status = status,
        fund = fund?.asUiModel(),
        bankAccountId = bankAccountId,
        createdAt = createdAt,
        dsCode = dsCode,
        issueDate = issueDate,
        orderType = orderType,
        trackingCode = trackingCode,
        unitCount = unitCount,
        updatedAt = updatedAt,
        serviceType = serviceType,
    )
}
