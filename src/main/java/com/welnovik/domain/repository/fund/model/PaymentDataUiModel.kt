/*
 * Holds payment and receipt details as a UiModel; every field is nullable, so any of them may be
 * absent.
 */
package com.welnovik.domain.repository.fund.model

import com.welnovik.core.model.UiModel

data class PaymentDataUiModel(
    val mobile: String?,
    val token: String?,
    val rrn: String?,
    val terminal: String?,
    val receiptAccount: String?,
    val receiptAmount: Long?,
    val receiptDate: String?,
    val receiptFile: String?,
    val receiptNumber: String?,
    val securePan: String?
) : UiModel
