/*
 * Holds one transaction entry from the fund API, read by Moshi from snake_case keys, and maps it
 * into a TransactionItemUiModel.
 */
package com.welnovik.data.dataSource.remote.fund.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.fund.model.TransactionItemUiModel
import com.squareup.moshi.Json

/**
 * The non-null fields amount, status, fundType, type, createdAt and paymentMethod must arrive with
 * values for parsing to succeed.
 */
data class ContentDto(
    val uuid: String?,
    val amount: Long,
    @Json(name = "ds_code")
    val dsCode: String?,
    @Json(name = "res_num")
    val resNum: String?,
    @Json(name = "ref_number")
    val refNumber: String?,
    @Json(name = "trace_no")
    val traceNo: String?,
    val status: String,
    val terminal: String?,
    @Json(name = "fund_type")
    val fundType: String,
    val type: String,
    @Json(name = "fund_name")
    val fundName: String?,
    @Json(name = "updated_at")
    val updatedAt: String?,
    @Json(name = "created_at")
    val createdAt: String,
    @Json(name = "payment_method")
    val paymentMethod: String
) : Dto {
    /**
     * Arguments follow a different order than the fields above, with type first and paymentMethod
     * last, so reordering either side can silently swap string values.
     */
    override fun asUiModel() = TransactionItemUiModel(
        type,
        amount,
        status,
        terminal,
        uuid,
        createdAt,
        dsCode,
        fundName,
        fundType,
        refNumber,
        resNum,
        traceNo,
        updatedAt,
        paymentMethod
    )
}
