package com.welnovik.data.dataSource.remote.fund.model

import com.squareup.moshi.Json

/**
 * Response model containing the status and data for a sell order.
 *
 * Includes identifier details related to the sell transaction.
 */
data class VerifySellRequestDto(
    /** Timestamp when this record was last updated. Maps to "updated_at". */
    @Json(name = "updated_at")
    val updatedAt: String?,

    /** Timestamp when this record was created. Maps to "created_at". */
    @Json(name = "created_at")
    val createdAt: String?,

    /** User identifier associated with the sell order. Maps to "user_id". */
    @Json(name = "user_id")
    val userId: String?,

    /** Identifier of the fund involved in the sell order. Maps to "fund_id". */
    @Json(name = "fund_id")
    val fundId: Int?,

    /** Current status of the sell order. */
    val status: String?,

    /** Number of fund units being sold. Maps to "unit_count". */
    @Json(name = "unit_count")
    val unitCount: Int?,

    /** Type of order. Maps to "order_type". */
    @Json(name = "order_type")
    val orderType: String?,

    /** DS code associated with the sell order. Maps to "ds_code". */
    @Json(name = "ds_code")
    val dsCode: String?,

    /** Description or note about the sell order. */
    val description: String?,

    /** Identifier of the associated bank account. Maps to "bank_account_id". */
    @Json(name = "bank_account_id")
    val bankAccountId: String?,

    /** Unique identifier of the order. Maps to "uuid". */
    @Json(name = "uuid")
    val id: String?
)
