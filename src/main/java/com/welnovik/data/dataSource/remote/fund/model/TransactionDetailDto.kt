/*
 * Holds one transaction-detail record read by Moshi from capitalized JSON keys, and converts it
 * field by field into the domain's TransactionDetailUiModel.
 */
package com.welnovik.data.dataSource.remote.fund.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.fund.model.TransactionDetailUiModel
import com.squareup.moshi.Json

/**
 * Every field is nullable and passed on as is, so a null here stays null in the UI model.
 */
data class TransactionDetailDto(
    @Json(name = "AffectiveAmount") val affectiveAmount: Int?,
    @Json(name = "HashedPan") val hashedPan: String?,
    @Json(name = "MaskedPan") val maskedPan: String?,
    @Json(name = "OrginalAmount") val orginalAmount: Long?,
    @Json(name = "RRN") val rrn: String?,
    @Json(name = "RefNum") val refNum: String?,
    @Json(name = "StraceDate") val straceDate: String?,
    @Json(name = "StraceNo") val straceNo: String?,
    @Json(name = "TerminalNumber") val terminalNumber: Long?
) : Dto {
    /**
     * Copies each value under the same name with no conversion, so affectiveAmount stays an Int
     * while orginalAmount and terminalNumber stay Long.
     */
    override fun asUiModel(): TransactionDetailUiModel = TransactionDetailUiModel(
        affectiveAmount = affectiveAmount,
        hashedPan = hashedPan,
        maskedPan = maskedPan,
        orginalAmount = orginalAmount,
        rrn = rrn,
        refNum = refNum,
        straceDate = straceDate,
        straceNo = straceNo,
        terminalNumber = terminalNumber
    )
}
