/*
 * Turns one payment entry from the server into a PmaPaymentItem. It parses the method and status
 * strings into enums and keeps the other text fields as they arrive.
 */
package com.welnovik.data.dataSource.remote.pma.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.bank.model.TransactionPaymentMethod
import com.welnovik.domain.repository.bank.model.TransactionStatus
import com.welnovik.domain.repository.pma.model.PmaPaymentItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PmaPaymentDto(
    @Json(name = "amount") val amount: Long?,
    @Json(name = "contract_file") val contractFile: String?,
    @Json(name = "contract_type") val contractType: String?,
    @Json(name = "date") val date: String?,
    @Json(name = "method") val method: String?,
    @Json(name = "ref_num") val refNum: String?,
    @Json(name = "status") val status: String?
) : Dto {

    override fun asUiModel(): PmaPaymentItem {
        // valueOf needs an exact, case-sensitive constant name, so a null or unknown string throws
        // IllegalArgumentException. runCatching turns that into a null field instead of failing
        // the whole mapping.
        val method = runCatching {
            TransactionPaymentMethod.valueOf(this.method.orEmpty())
        }.getOrNull()

        val status = runCatching {
            TransactionStatus.valueOf(this.status.orEmpty())
        }.getOrNull()

        // A missing amount becomes 0L, so the item always carries a number.
        return PmaPaymentItem(
            amount = amount ?: 0L,
            contractFile = contractFile,
            contractType = contractType,
            date = date,
            method = method,
            refNum = refNum,
            status = status,
        )
    }

}
