/*
 * Bundles a transaction's card and terminal details into an immutable UiModel value, where every
 * field is nullable and may be absent.
 */
package com.welnovik.domain.repository.fund.model

import com.welnovik.core.model.UiModel

data class TransactionDetailUiModel(
    val affectiveAmount: Int?,
    val hashedPan: String?,
    val maskedPan: String?,
    val orginalAmount: Long?,
    val rrn: String?,
    val refNum: String?,
    val straceDate: String?,
    val straceNo: String?,
    val terminalNumber: Long?,
) : UiModel
