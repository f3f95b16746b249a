/*
 * Holds the order details returned when a cancellation is verified, read by Moshi from snake_case
 * keys, and maps them into the matching UI model.
 */
package com.welnovik.data.dataSource.remote.fund.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.fund.model.CancelOrderVerifyUiModel
import com.squareup.moshi.Json

/**
 * Every field is nullable, so any value may reach the UI model as null.
 */
data class CancelOrderVerifyDto(
    @Json(name = "updated_at")
    val updatedAt: String?,
    @Json(name = "created_at")
    val createdAt: String?,
    @Json(name = "user_id")
    val userId: String?,
    val amount: Int?,
    @Json(name = "fund_id")
    val fundId: Int?,
    val status: String?,
    @Json(name = "unit_count")
    val unitCount: Int?,
    @Json(name = "order_type")
    val orderType: String?,
    @Json(name = "ds_code")
    val dsCode: String?,
    val description: String?,
    @Json(name = "bank_account_id")
    val bankAccountId: String?,
    @Json(name = "uuid")
    val id: String?
) : Dto {
    /**
     * Values are passed by position, so their order must match the UI model's constructor; the
     * JSON key uuid arrives here as id, the last argument.
     */
    override fun asUiModel() =
        CancelOrderVerifyUiModel(
            updatedAt,
            createdAt,
            userId,
            amount,
            fundId,
            status,
            unitCount,
            orderType,
            dsCode,
            description,
            bankAccountId,
            id
        )
}
